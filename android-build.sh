#!/usr/bin/env bash
# Android step of the Maven build; exec-maven-plugin runs it at generate-sources.
# In:  target/aar/*.aar (maven-dependency-plugin copied them), src/main/AndroidManifest.xml, src/main/res
# Out: the AARs' classes (classes.jar, libs/*.jar) unpacked into target/classes
#      target/generated-sources/r/**/R.java  the app's R, and one R per library, all with aapt's ids
#      target/resources.ap_                  binary resources + manifest, for Robolectric
#      target/test-classes/com/android/tools/test_config.properties  (Robolectric's build-system hook)
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "android-build.sh: needs apt-get install -y aapt android-framework-res" >&2; exit 1; }
ls target/aar/*.aar >/dev/null 2>&1 || { echo "android-build.sh: no AARs in target/aar" >&2; exit 1; }
PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)

U=target/aar-unpacked GEN=target/generated-sources/r
rm -rf $U $GEN; mkdir -p $U $GEN target/classes target/test-classes/com/android/tools
res=(); declare -A rtxt                       # library package -> its R.txt files
for aar in target/aar/*.aar; do
  d=$U/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt v1 rejects: <id name=../>, format= on an android: attr, forward @id/ refs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && [ "$pkg" != "$PKG" ] && rtxt[$pkg]+=" $d/R.txt"
done

# One aapt run over app + library res (the app's res wins; aapt v1 cannot read android-all, hence framework-res).
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res ${EXTRA_RES:+-S $EXTRA_RES} "${res[@]}" \
  -I $FW -F target/resources.ap_ -J $GEN --output-text-symbols target

# Library R classes are not shipped in AARs: write each from the library's R.txt, with the ids from target/R.txt.
for pkg in "${!rtxt[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; t[k] = $1; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { k = $2 " " $3 } (k in v) && !seen[k]++ { body[$2] = body[$2] "    public static final " t[k] " " $3 " = " v[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (c in body) print "  public static final class " c " {\n" body[c] "  }"
          print "}" }' target/R.txt ${rtxt[$pkg]} > "$GEN/${pkg//.//}/R.java"
done

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=$PKG
EOF
