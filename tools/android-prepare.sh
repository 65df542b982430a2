#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied every AAR into
#   target/aars/main/*.aar (compile+runtime scope) and target/aars/test/*.aar (test-only); unzipped here to target/aar/{main,test}/<name>/.
# 1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (main) / target/test-classes (test-only)
# 2. res/ of each main AAR copied to target/aar-res/<artifact>, with what aapt v1 rejects filtered out
# 3. aapt v1 (Debian 'aapt', Android 10) links app res + library res against framework-res.apk (API 29):
#    target/generated-sources/r/**/R.java (app + every library package, same ids) and target/resources.ap_
# 4. target/robolectric/com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-prepare.sh <basedir> <targetdir> <app-package>
set -euo pipefail
BASE=$1; T=$2; PKG=$3; APP_EXTRA=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes"
# --- 0. unzip each AAR (maven-dependency-plugin has no 'aar' unarchiver) -------------------------
for scope in main test; do
  for a in "$T/aars/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d="$T/aar/$scope/$(basename "$a" .aar)"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  done
done
# --- 1. classes -------------------------------------------------------------------------------
unpack_classes() { # <aar dir> <dest>
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
}
for d in "$T"/aar/main/*/; do unpack_classes "$d" "$T/classes"; done
for d in "$T"/aar/test/*/; do [ -d "$d" ] && unpack_classes "$d" "$T/test-classes"; done

# --- 2. library resources ---------------------------------------------------------------------
rm -rf "$T/aar-res" "$T/merged-assets" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/merged-assets" "$T/generated-sources/r" "$T/robolectric/com/android/tools"
SARGS=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"
EXTRA=(${APP_EXTRA})
: > "$T/aar-packages.txt"
for d in "$T"/aar/main/*/; do
  name=$(basename "$d")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && { EXTRA+=("$p"); echo "$p $d/R.txt" >> "$T/aar-packages.txt"; }
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    SARGS+=(-S "$T/aar-res/$name")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
done
bash "$BASE/tools/aapt1-filter.sh" "$T/aar-res" "$T/aar/main" "$FRAMEWORK" "$T/aapt1-removed-attrs.txt"

# --- 3. aapt v1 -------------------------------------------------------------------------------
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
echo "aapt package -f -m --auto-add-overlay --no-version-vectors -M $BASE/src/main/AndroidManifest.xml ${SARGS[*]} -A $T/merged-assets -I $FRAMEWORK --min-sdk-version 24 --target-sdk-version 35 --extra-packages $EXTRA_PKGS -J $T/generated-sources/r -F $T/resources.ap_" > "$T/aapt-command.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${SARGS[@]}" \
  -A "$T/merged-assets" \
  -I "$FRAMEWORK" \
  --min-sdk-version 24 --target-sdk-version 35 \
  --extra-packages "$EXTRA_PKGS" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }

perl "$BASE/tools/r-postprocess.pl" "$T/generated-sources/r" "$PKG" "$T/aapt1-removed-attrs.txt" "$T/aar-packages.txt" >> "$T/aapt.log"

# --- 4. Robolectric build-system API ----------------------------------------------------------
cat > "$T/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls -d "$T"/aar/main/*/ | wc -l) main AARs, $(echo "$EXTRA_PKGS" | tr ':' '\n' | wc -l) library R packages, $(find "$T/generated-sources/r" -name R.java | wc -l) R.java" >> "$T/aapt.log"
