#!/bin/bash
# Unpacks target/aar/*.aar: jars into target/classes, the rest (res, manifest) into target/x/NAME.
set -euo pipefail
cd target && mkdir -p classes x && t=$PWD
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
for a in "$t"/aar/*.aar; do
  n=$t/x/$(basename "$a" .aar)
  [ -d "$n" ] && continue
  mkdir -p "$n.tmp" && x "$a" "$n.tmp"
  for j in "$n.tmp"/classes.jar "$n.tmp"/libs/*.jar; do [ ! -f "$j" ] || x "$j" "$t/classes"; done
  # Debian's aapt rejects <id name=..> and format= on android: attrs
  [ ! -d "$n.tmp/res" ] || find "$n.tmp/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  mv "$n.tmp" "$n"
done
