#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies put in
# target/aars onto the class path (target/classes), rewrites the three aapt2-only forms in their res,
# runs Debian's aapt (API 29 framework) to make R for the app and every library package, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=net.duohuo.magapp
# the code imports R from these packages too; they hold the app's own ids
OWN_EXTRA="androidx.core butterknife com.haodanku.sdk com.umeng com.qq.e net.dhuohuo.magapp.adnet net.duohuo.core"

rm -rf $T/sources
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done

res_args=(-S src/main/res)
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done

gen=$T/r-txt
rm -rf $gen; mkdir -p $gen/java
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  --custom-package $APP_R --output-text-symbols $gen \
  -J $gen/java -F $T/resources.ap_ "${res_args[@]}"
# R.java for the app, each library package and each package that holds the app's own ids; a file is
# rewritten only when it changed, so the compiler sees no change when the resources did not change
python3 tools/rgen.py $gen/R.txt $T/generated-sources/r $APP_R $T/aar $OWN_EXTRA

root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=$APP_R
EOP
