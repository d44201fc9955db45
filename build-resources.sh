#!/bin/bash
# Unpacks the AARs' classes onto the class paths and compiles the resources with Debian's aapt:
# R.java for the app and each library package, and the resource apk that Robolectric loads.
set -e
T=${1:-target}
GEN=$T/generated-sources/r
mkdir -p $GEN $T/classes $T/test-classes/com/android/tools
RES=(-S src/main/res)
PKGS=()
for a in $T/aars/*.aar; do
  d=${a%.aar}
  [ "$a" -nt "$d" ] && rm -rf "$d" && unzip -qo "$a" -d "$d"
  out=$T/classes
  case "$d" in *androidx*|*monitor*|*espresso*) out=$T/test-classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ "$out" = $T/classes ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $GEN -F $T/resources.apk --extra-packages "$EXTRA"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T/resources.apk)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pririnor.news
PROPS
