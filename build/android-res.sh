#!/usr/bin/env bash
# Puts each AAR's classes on the class path (unpacked into the build's classes folder) and runs Debian's aapt over
# src/main/res and the AARs' res: it generates com.hkgcommunity.R and the libraries' R classes, packs the resources
# that Robolectric loads, and writes Robolectric's test_config.properties.
# Usage: android-res.sh <build directory> <framework-res.apk>
set -euo pipefail
out=$1; fw=$2
base=$(cd "$(dirname "$0")/.." && pwd)
ex=$out/aar; gen=$out/generated-sources/r; cls=$out/classes
mkdir -p "$ex" "$gen" "$cls/com/android/tools"
res=(); pkgs=()
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
for a in "$out"/aars/*.aar; do
  d=$ex/$(basename "$a" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$cls" -x "META-INF/*" module-info.class 2>/dev/null || { r=$?; [ $r -eq 1 ] || [ $r -eq 11 ]; }
    done
    [ -d "$d/res" ] && python3 "$base/build/aapt1-res.py" "$d/res"
    touch "$d/.done"
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$d/res" ] && res+=(-S "$d/res")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
status=0
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$fw" -F "$out/resources.ap_" --extra-packages "$extra" > "$out/aapt.log" 2>&1 || status=$?
grep -v "nothing matches overlay file" "$out/aapt.log" >&2 || true
grep -q "error:" "$out/aapt.log" && status=1
[ $status -eq 0 ] || { echo "aapt failed" >&2; exit 1; }
cat > "$cls/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.hkgcommunity
PROPS
