#!/bin/bash
# Unpacks each AAR dependency (copied to target/aar-files by maven-dependency-plugin), puts its classes.jar
# into target/classes, makes R.java for the app's package, for every other R package that the code uses
# (build/r-packages) and for every AAR's package with Debian's aapt, writes R2 (ButterKnife's name for R in
# library modules: the same ids) for the packages in build/r2-packages, packs the resource APK with the assets, and writes
# the test_config.properties that tells Robolectric where it is.
set -e
t=target
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p $t/aar/$n
  (cd $t/aar/$n && unzip -qo ../../../"$f" && { [ ! -f classes.jar ] || unzip -qo classes.jar -d ../../classes; })
done
res=""; pk=""
for d in $t/aar/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk="$pk:$p"
done
for p in $(grep -v '^#' build/r-packages); do pk="$pk:$p"; done
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p $t/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
  --extra-packages "${pk#:}"
for p in $(grep -v '^#' build/r2-packages); do
  d=$t/generated-sources/r/${p//.//}
  sed 's/\bclass R\b/class R2/' $d/R.java > $d/R2.java
done
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$app
P
