#!/usr/bin/env bash
# Unpacks the AAR dependencies, runs aapt over the app's and the AARs' resources (R classes and the
# resource package that Robolectric loads) and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1; t=$base/target
unpack() { # $1 = folder of .aar files, $2 = destination
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$2/$(basename "$a" .aar)
    [ -d "$d" ] || { mkdir -p "$d"; (cd "$d" && jar xf "$a"); }
  done
}
unpack "$t/aar-files/main" "$t/aars"
unpack "$t/aar-files/test" "$t/test-aars"
# aapt v1 reads neither <id name=".."/> nor a format on an android: attribute in newer AARs' values.
find "$t/aars" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[a-z|]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
res=(); pkgs=com.sollano.common:com.sollano.me:com.sollano.videoplayer:com.sollano.m3u8download:com.sollano.vimeo:com.sollano.retrofit
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
for d in "$t"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs=$pkgs:$p
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$t/generated-sources/r" "$t/android" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" -F "$t/android/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
P
