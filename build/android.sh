#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (on both
# class paths), their resources to one aapt run that makes R for the app, its activities' package
# and every library, and the resource apk that Robolectric reads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r target/classes target/test-classes/com/android/tools
resources=()
packages=com.free.god.my.ringtone.maker.pstr
for aar in target/aars/*.aar; do
    dir="$out/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$packages" -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
