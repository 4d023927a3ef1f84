#!/usr/bin/env bash
# Android's part of the Maven build (generate-sources): unpacks the AARs that Maven copied to <build>/aars, puts their
# classes on the class path (<build>/classes), links the app's and the AARs' resources with Debian's aapt into
# com.obmetia.architect.R (final ids), an R per library package, and a resources apk, and tells Robolectric where those are.
# usage: android-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$(cd "$1" && pwd); fwres=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$out/aar-unpacked; gen=$out/generated-sources/r
mkdir -p "$unpacked" "$out/classes" "$gen"

for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  jars=()
  [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
  [ -d "$dir/libs" ] && for j in "$dir"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  case "$name" in
    refresh-*) # built against the old support library: point its classes at androidx
      java -cp "$(ls "$out"/asm/*.jar | tr '\n' ':')" "$base/scripts/SupportToAndroidx.java" "$dir/classes.jar" "$dir/classes-androidx.jar"
      jars=("$dir/classes-androidx.jar") ;;
  esac
  for j in "${jars[@]}"; do unzip -qq -o "$j" -x 'META-INF/*' -d "$out/classes" 2>/dev/null || true; done
  if [ -d "$dir/res" ]; then
    # aapt v1 knows neither <id name=.../> in values files nor android:lStar (API 31)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g; s#android:lStar#android_lStar#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#android:lStar="[^"]*"##g' {} +
  fi
  touch "$dir/.done"
done

args=(-S "$base/src/main/res"); pkgs=(androidx.camera.view com.minminaya com.just.agentweb)
for dir in "$unpacked"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res") || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
  "${args[@]}" "${assets[@]}" -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"

cfg=$out/test-classes/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.obmetia.architect
PROPS
