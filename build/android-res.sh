#!/usr/bin/env bash
# Copies src/main/java less build/excluded-sources.txt to target/src-main, unpacks the AARs' classes into
# target/classes (afresh each build), links all resources with aapt, writes R and Robolectric's test config.
set -euo pipefail
T=target; mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
rm -rf $T/src-main; mkdir -p $T/src-main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - <(grep -v '^#' build/excluded-sources.txt | sed '/^$/d' | sort) \
  | (cd src/main/java && xargs -r cp --parents -t ../../../$T/src-main)
S=(); P=()
mkdir -p $T/aar-classes
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; (cd "$d" && unzip -q -o "../../../$f")
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/aar-classes
    # an AAR's libs/*.jar are its classes too; -n: they only add classes no other AAR holds
    for j in "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -q -n "$j" -d $T/aar-classes; done
    # aapt 1 reads no <id> tag in values
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# the AARs' classes, and none of an earlier build's own classes (a file taken out stays out)
rm -rf $T/classes; mkdir -p $T/classes; cp -al $T/aar-classes/. $T/classes/
pk=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pk"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.belrarix.mrep
P
