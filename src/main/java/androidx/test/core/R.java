package androidx.test.core;

public final class R {
  private R() {}

  public static final class style {
    /** androidx.test.core.R.style.WhiteBackgroundDialogTheme */
    public static final int WhiteBackgroundDialogTheme = 2131886906;
    /** androidx.test.core.R.style.WhiteBackgroundTheme */
    public static final int WhiteBackgroundTheme = 2131886907;

    private style() {}
  }
}
