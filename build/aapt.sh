#!/bin/bash
# Runs aapt over the app's and the AARs' res into target/resources.ap_ and library R classes;
# a generated public.xml keeps the ids of the committed R.java. Writes Robolectric's test_config.
set -euo pipefail
root=$(cd .. && pwd); res=$root/src/main/res; man=$root/src/main/AndroidManifest.xml
rj=$root/src/main/java/com/ixnonor/vocabulary/R.java; t=$PWD/target; gen=$t/generated-sources/aapt
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$man
android_merged_assets=$root/src/main/assets
android_custom_package=com.ixnonor.vocabulary
P
rm -rf "$gen" "$t/pub" && mkdir -p "$gen" "$t/pub/values"
# existing resources as "type name", names with '.' as '_' like R.java
{ for f in "$res"/*/*; do d=${f%/*}; d=${d##*/}; d=${d%%-*}; b=${f##*/}; [ "$d" = values ] || echo "$d ${b%%.*}"; done
  cat "$res"/values*/*.xml | grep -oE '<(string|color|dimen|bool|integer|style|array|string-array|integer-array|plurals|drawable|item)[[:space:]][^>]*' |
  awk '{ t = substr($1, 2); n = $0; sub(/.*name="/, "", n); sub(/".*/, "", n)
    if (t == "item") { if (!match($0, /type="[^"]*"/)) next; t = substr($0, RSTART + 6, RLENGTH - 7) }
    sub(/.*-array$/, "array", t); print t, n }'
} | awk '{ k = $2; gsub(/\./, "_", k); print $1, k, $2 }' > "$t/have"
awk 'NR == FNR { have[$1 " " $2] = $3; next }
  /static final class/ { c = $5 }
  / int .* = 0x/ { n = $5; v = $7; sub(/;/, "", v)
    if (substr(v, 1, 6) == "0x7f01" && c != "attr") next  # aapt wants attr first
    if (c == "id") print "<item type=\"id\" name=\"" n "\"/>"
    else if ((c " " n) in have) n = have[c " " n]
    else { print "aapt.sh: no res for R." c "." n > "/dev/stderr"; next }
    print "<public type=\"" c "\" name=\"" n "\" id=\"" v "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' "$t/have" "$rj" > "$t/pub/values/public.xml"
S=(); P=()
for d in "$root"/aars/target/x/*; do
  [ ! -d "$d/res" ] || S+=(-S "$d/res")
  [ ! -s "$d/R.txt" ] || P+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
done
A=(); [ ! -d "$root/src/main/assets" ] || A=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$man" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$t/pub" -S "$res" "${S[@]}" --extra-packages "$(IFS=:; echo "${P[*]}")" -J "$gen" -F "$t/resources.ap_" "${A[@]}"
mp=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
rm -f "$gen/${mp//.//}"/*.java  # the app's R is the committed one
