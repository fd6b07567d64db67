#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR dependencies, compiles the resources with Debian's aapt
# into R classes and a resource package, and writes Robolectric's test_config.properties.
# Usage: android-res.sh <build dir> <jetifier class path>
set -euo pipefail
BUILD=$1 JETIFIER_CP=$2
BASE=$(cd "$BUILD/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$BUILD/aar/exploded" "$BUILD/aar/jetified" "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$BUILD/generated-sources/r" "$BUILD/r"
mapfile -d : -t ALL < "$BUILD/aars-all.txt"
mapfile -d : -t MAIN < "$BUILD/aars-main.txt"
declare -A IS_MAIN; for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done

jetify() { # $1 aar built against android.support.* -> prints the path of its AndroidX copy
  local out="$BUILD/aar/jetified/${1##*/}"
  [ -f "$out" ] || java -cp "$JETIFIER_CP" "$BASE/scripts/Jetify.java" "$1" "$out" >&2
  echo "$out"
}

RES=()
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$BUILD/aar/exploded/$name"
  if [ ! -d "$dir" ]; then
    src=$aar; case "$aar" in */io/github/scwang90/*) src=$(jetify "$aar");; esac
    mkdir -p "$dir" && unzip -qo "$src" -d "$dir"
    if [ -d "$dir/res" ]; then # aapt v1 reads no aapt2 forms
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    out="$BUILD/test-classes"; [ -n "${IS_MAIN[$aar]:-}" ] && out="$BUILD/classes"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue # Kotlin reads top-level functions through META-INF/*.kotlin_module
      unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
done

MANIFEST="$BASE/src/main/AndroidManifest.xml"
ARGS=(package -f -m --auto-add-overlay -0 mkv -0 mp3 -M "$MANIFEST" -I "$FRAMEWORK" -J "$BUILD/r" --output-text-symbols "$BUILD/r" -F "$BUILD/resources.ap_")
[ -d "$BASE/src/main/res" ] && ARGS+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && ARGS+=(-A "$BASE/src/main/assets")
aapt "${ARGS[@]}" "${RES[@]}"

# the app's R with non-final nested classes; each library package gets an R whose classes extend them
GEN_R="$BUILD/generated-sources/r"; rm -rf "$GEN_R"; mkdir -p "$GEN_R/com/tordalin"
sed -E 's/public static final class/public static class/' "$BUILD/r/com/tordalin/R.java" > "$GEN_R/com/tordalin/R.java"
types=$(grep -oE 'public static final class [a-z_]+' "$BUILD/r/com/tordalin/R.java" | awk '{print $5}')
for aar in "${ALL[@]}"; do
  dir="$BUILD/aar/exploded/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.tordalin ] && [ ! -f "$GEN_R/${pkg//.//}/R.java" ] || continue
  mkdir -p "$GEN_R/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.tordalin.R.$t {}"; done
    echo "}"; } > "$GEN_R/${pkg//.//}/R.java"
done

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tordalin\n' \
  "$MANIFEST" "$BUILD/resources.ap_" > "$BUILD/test-classes/com/android/tools/test_config.properties"
