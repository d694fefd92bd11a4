#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that Maven copied into target/aars,
# puts their classes on the class path (target/classes), compiles the app's resources with theirs by
# Debian's aapt into R.java and a resource apk, and writes BuildConfig and Robolectric's test config.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r/com/nordalix/conversations $T/aapt
if [ ! -f $T/aar/.stamp ] || [ pom.xml -nt $T/aar/.stamp ]; then
  rm -rf $T/aar; mkdir -p $T/aar
  for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
    done
    if [ -d "$d/res" ]; then
      # aapt 10 rejects three forms that newer AARs use; rewrite them in the unpacked copy.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $T/aar/.stamp
fi
pkgs=(); res=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# Robolectric reads one merged assets folder: the AARs' assets (e.g. ThreeTenABP's TZDB.dat) plus the app's own.
rm -rf $T/assets; mkdir -p $T/assets
for d in $T/aar/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. $T/assets/; done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A $T/assets \
  -J $T/generated-sources/r -F $T/aapt/resources.ap_ --output-text-symbols $T/aapt
cat > $T/generated-sources/r/com/nordalix/conversations/BuildConfig.java <<JAVA
package com.nordalix.conversations;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.nordalix.conversations";
  public static final String BUILD_TYPE = "release";
}
JAVA
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.nordalix.conversations
PROPS
