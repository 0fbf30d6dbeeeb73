#!/usr/bin/env bash
# Build step run by Maven (generate-sources), see pom.xml:
#  1. unpacks the AARs that Maven copied to target/aar (and target/aar-test, and target/aar-classes whose
#     resources are left out) onto the class paths,
#  2. makes com.jiyyo.lyfe.R and the libraries' R classes, and target/resources.ap_, with Debian aapt,
#  3. copies the first-commit sources that are in the build (all but those named in files-out.txt)
#     to target/app-src, which javac and kotlinc compile,
#  4. builds the stand-ins for the native key library and the video engine's libraries (stubs/native)
#     for this machine.
set -euo pipefail
base=$1; target=$2; framework=$3

# 1. AARs
unpack() { # $1 folder of AARs, $2 class output
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-x/$(basename "$aar" .aar)
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # (an empty jar, such as Agora's classes.jar, holds nothing to unpack)
        if [ -e "$jar" ] && [ "$(stat -c %s "$jar")" -gt 22 ]; then
          unzip -q -o "$jar" -d "$2" -x 'META-INF/*' > /dev/null 2>&1 || [ $? -eq 11 ]
          # Kotlin finds a library's top-level functions (lifecycleScope, viewModelScope, ...)
          # through its META-INF/*.kotlin_module, so those are kept
          unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" > /dev/null 2>&1 || [ $? -eq 11 ]
        fi
      done
      touch "$dir/.done"
    fi
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-classes" "$target/classes"  # classes only: their resources are not given to aapt
unpack "$target/aar-test" "$target/test-classes"

# 2. resources
gen=$target/generated-sources/r
mkdir -p "$gen"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-x/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

# 3. sources in the build
src=$base/src/main/java
out=$target/app-src
mkdir -p "$out"
list=$target/sources-in.txt
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$list.all"
grep -v '^\s*#' "$base/files-out.txt" | sed '/^\s*$/d' | sort > "$list.out"
comm -23 "$list.all" "$list.out" > "$list"
# drop what is no longer in the build, copy the rest (mtimes kept)
(cd "$out" && find . -type f | sed 's|^\./||' | sort) | comm -23 - "$list" | (cd "$out" && xargs -r rm -f)
tar -C "$src" -cf - -T "$list" | tar -C "$out" -xf -

# 4. native key library stand-in
mkdir -p "$target/native"
if [ ! -e "$target/native/libapi-keys.so" ] || [ "$base/stubs/native/api_keys.c" -nt "$target/native/libapi-keys.so" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$target/native/libapi-keys.so" "$base/stubs/native/api_keys.c"
fi
for lib in agora-core agora-ffmpeg agora-fdkaac agora-mpg123 agora-soundtouch agora-rtc-sdk; do
  if [ ! -e "$target/native/lib$lib.so" ] || [ "$base/stubs/native/agora_rtc.c" -nt "$target/native/lib$lib.so" ]; then
    jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$target/native/lib$lib.so" "$base/stubs/native/agora_rtc.c"
  fi
done
