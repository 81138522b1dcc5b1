#!/usr/bin/env bash
# Resources, the way the Android Gradle plugin would do them, with Debian's aapt (v1):
#   - unpacks res/, AndroidManifest.xml and R.txt of every AAR on the class path,
#   - compiles src/main/res with all of them (app first: it wins; then libraries in
#     class-path order, as overlays) against the framework resources of an android-all jar,
#   - writes R.java for the app package (aapt) and for every library package (tools/RGen.java:
#     the library's R.txt symbols with the app's ids),
#   - writes the resource apk (compiled manifest + resources.arsc + res/ + assets/),
#   - writes com/android/tools/test_config.properties, which Robolectric reads.
# Usage: aapt-res.sh CLASSPATH_FILE FRAMEWORK_JAR LOCAL_REPO
#   CLASSPATH_FILE: from maven-dependency-plugin:build-classpath (jar paths joined by ':')
#   FRAMEWORK_JAR:  android-all 14 (Debian's aapt cannot read android-all 15's resources.arsc,
#                   and Debian's framework-res.apk is API 29: no android:lStar)
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
CP_FILE=$1
FRAMEWORK=$2
M2=${3:-$HOME/.m2/repository}
T="$ROOT/target"
AARS="$T/aars"
GEN="$T/generated-sources/r"
APK="$T/resources.ap_"
CFG_DIR="$T/generated-test-resources/aapt/com/android/tools"
MANIFEST="$ROOT/src/main/AndroidManifest.xml"
RES="$ROOT/src/main/res"
ASSETS="$ROOT/src/main/assets"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework jar missing: $FRAMEWORK" >&2; exit 1; }

# Up to date? (same class path, nothing newer than the apk in manifest/res/assets)
if [ -f "$APK" ] && [ -f "$T/aapt.cp" ] && cmp -s "$CP_FILE" "$T/aapt.cp" \
   && [ -z "$(find "$MANIFEST" "$RES" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$APK" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

res_args=()
pkgs=()
fresh=0
IFS=: read -ra cp < "$CP_FILE" || true   # no trailing newline
for jar in "${cp[@]}"; do
  aar="${jar%.jar}.aar"                     # beside the jar in the local repository
  if [ ! -f "$aar" ]; then                  # or in .aar-repo
    rel="${jar#"$M2"/}"; aar="$ROOT/.aar-repo/${rel%.jar}.aar"
  fi
  [ -f "$aar" ] || continue                 # a plain jar
  dir="$AARS/$(basename "${jar%.jar}")"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
    touch "$dir/.done"; fresh=1
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # A library whose code uses R (its R.txt lists ids) gets its own R class.
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && pkgs+=("$pkg $dir/R.txt")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
# aapt2-only syntax in AAR resources (<id>, <macro>, duplicate styleable attrs) -> aapt v1 syntax
if [ $fresh = 1 ]; then
  dirs=(); for ((i = 1; i < ${#res_args[@]}; i += 2)); do dirs+=("${res_args[i]}"); done
  java "$ROOT/tools/ResFix.java" "${dirs[@]}"
fi

rm -rf "$GEN"; mkdir -p "$GEN" "$CFG_DIR"
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages com.ixlevex.android.dynamicthermometer:com.ixlevex.android.data:pcp.com.pcpprobecoreprog \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$APK.tmp"
# library R classes: each library's symbols (its R.txt) with the app's ids (target/R.txt)
printf '%s\n' "${pkgs[@]}" > "$T/library-r.txt"
java "$ROOT/tools/RGen.java" "$T/R.txt" "$GEN" "$T/library-r.txt"
mv "$APK.tmp" "$APK"
cp "$CP_FILE" "$T/aapt.cp"

cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
EOF
echo "aapt: $(( ${#res_args[@]} / 2 )) AAR res dirs, R classes for the app and ${#pkgs[@]} library packages"
