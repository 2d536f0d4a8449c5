#!/bin/bash
# Run by Maven in generate-sources. Maven copies the AARs to target/aars but puts none on a class
# path, so this unpacks each one's classes into target/classes and links the app's resources with
# every AAR's into one table with Debian's aapt: the R class of the app and of each library package
# (all with the same ids), and target/app.ap_ with the assets, which Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
X=$T/aar-unpacked
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$X"

# aapt v1 cannot read two newer forms in AAR values files: <id name="x"/> and a format on a
# redefined android: attribute. It also lacks android:lStar (API 31), so a tiny package named
# android holds just that attribute under its real public id.
if [ ! -f "$X/lstar.apk" ]; then
  mkdir -p "$X/lstar/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/lstar/AndroidManifest.xml"
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$X/lstar/res/values/attrs.xml"
  aapt package -f -x -M "$X/lstar/AndroidManifest.xml" -S "$X/lstar/res" -F "$X/lstar.apk"
fi

res=()
packages=()
for aar in "$T"/aars/*.aar; do
  dir=$X/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    fi
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -I "$X/lstar.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/app.ap_" 2> >(grep -v "^ResourceType W" >&2)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=targethit.bottleshot.levelsgame.ma
PROPS
