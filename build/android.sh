#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources): puts the classes of the AAR dependencies on the class
# path, makes the AARs' R classes and the resource APK that Robolectric reads (Debian's aapt), and builds the
# native library `burning` with gcc.  Usage: android.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1 framework=$2
main=src/main
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar-res" \
         "$target/generated-sources/aar-r" "$target/native"

# 1. classes.jar of each AAR: compile scope into classes, test scope into test-classes
unpack() { # AAR OUT_DIR
  local tmp; tmp=$(mktemp -d)
  (cd "$tmp" && jar xf "$1" classes.jar 2>/dev/null || true)
  if [ -f "$tmp/classes.jar" ]; then (cd "$2" && jar xf "$tmp/classes.jar"); fi
  rm -rf "$tmp"
}
libres=() libpkgs=()
for scope in compile provided runtime test; do
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    unpack "$(readlink -f "$aar")" "$out"
    [ "$scope" = test ] && continue
    name=$(basename "$aar" .aar) dir="$target/aar-res/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$(readlink -f "$aar")" AndroidManifest.xml 2>/dev/null; jar xf "$(readlink -f "$aar")" res 2>/dev/null || true)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      libres+=(-S "$dir/res")
      libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

# 2. resource APK (app resources first, then the AARs'), and one R class per library package
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${libres[@]}" "${assets[@]}" \
  -I "$framework" -F "$target/resources.ap_"
for pkg in "${libpkgs[@]}"; do
  tmp=$(mktemp -d)
  aapt package -f -m --non-constant-id --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${libres[@]}" \
    -I "$framework" --custom-package "$pkg" -J "$tmp"
  mkdir -p "$target/generated-sources/aar-r/${pkg//.//}"
  find "$tmp" -name R.java -exec mv {} "$target/generated-sources/aar-r/${pkg//.//}/R.java" \;
  rm -rf "$tmp"
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalravan.rapid.prompt
PROPS

# 3. the native library burning
if [ -d "$main/c" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$main"/c/*.c -o "$target/native/libburning.so"
fi
