// Starts the app under Robolectric (the host's part only): not a test, so `mvn test` skips it; README "Start the app".
package br.com.om.siginmob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Starts the stand-in server and LoginActivity, prints the screen's view tree and writes it to
 * target/screen-login.png. With -Dentrar=true it logs in first (first sync, branch pick) and shows
 * MainActivity in target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void iniciar() throws Exception {
        StubServer servidor = AppTestSupport.iniciarServidor();
        try {
            Activity tela;
            if (Boolean.getBoolean("entrar")) {
                tela = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();
            } else {
                AppTestSupport.prepararDispositivo();
                tela = Robolectric.buildActivity(LoginActivity.class).setup().get();
            }
            View raiz = tela.getWindow().getDecorView();
            imprimir(raiz, "");
            Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
            raiz.draw(new Canvas(imagem));
            File png = new File("target", tela instanceof LoginActivity ? "screen-login.png" : "screen-main.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                imagem.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            servidor.stop();
        }
    }

    private static void imprimir(View v, String recuo) {
        String id = "";
        try {
            id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException semNome) {
            // an id made at run time has no name
        }
        System.out.println(recuo + v.getClass().getSimpleName() + id
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i), recuo + "  ");
            }
        }
    }
}
