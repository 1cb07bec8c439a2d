#!/bin/bash
# Unpacks AAR classes, compiles and links resources with aapt2
# (R.java for the app and every library, and the resource apk Robolectric reads).
set -e
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/flat $T/generated-sources/r; mkdir -p $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
for f in $T/aars/*.aar; do n=$(basename $f .aar); rm -rf $A/$n; mkdir -p $A/$n; unzip -qq -o $f -d $A/$n "classes.jar" "res/*" "AndroidManifest.xml" >/dev/null 2>&1 || true; done
# framework-res.apk is API 29: drop the libraries' resources for API 30 and up
find $A -type d -regex ".*/res/[a-z-]*-v3[0-9].*" -prune -exec rm -rf {} +
L=""; P=""
for d in $A/*/; do n=$(basename $d)
  [ -f $d/classes.jar ] && unzip -qq -o $d/classes.jar -d $T/classes >/dev/null 2>&1
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $T/flat/$n.zip; L="$L -R $T/flat/$n.zip"; fi
  pk=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); [ -n "$pk" ] && P="$P:$pk"
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml $L $T/flat/app.zip \
  --auto-add-overlay --extra-packages ${P#:} --java $T/generated-sources/r
mkdir -p src/main/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.deviceinfo.viewphone.information
EOT
