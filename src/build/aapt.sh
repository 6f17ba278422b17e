#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, from the project base dir.
# $1 = ${project.build.directory}
set -euo pipefail
target="$1"
fw=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$gen" "$target/classes" "$target/test-classes"

# 0. unpack each AAR copied by maven-dependency-plugin (copy-dependencies)
for scope in main test; do
  for a in "$target"/aars/$scope/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip -qqo "$a" -d "$d"; fi
  done
done

# 1. classes.jar (+ libs/*.jar) of each AAR onto the class path
for d in "$target"/aars/main/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$target/classes"; fi
  done
done
for d in "$target"/aars/test/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$target/test-classes"; fi
  done
done

# 2. aapt: app res first (highest priority), then each library's res as overlay
args=(-S src/main/res)
pkgs=()
for d in "$target"/aars/main/*/; do
  if [ -d "${d}res" ]; then args+=(-S "${d}res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.lljjcoder.citypickerview)  # the CityPicker stand-in in stubs/ reads its own R.color.white
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$fw" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$target/resources.ap_"
