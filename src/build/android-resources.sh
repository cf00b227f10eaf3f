#!/bin/sh
# Build helper (generate-sources): unpacks the AARs, puts their classes on the classpath and
# makes R for the app and for every library package with aapt.
# Arguments: target-dir framework-res.apk
set -e
D=$1
rm -rf "$D/aar"
mkdir -p "$D/aar" "$D/classes" "$D/test-classes" "$D/generated-sources/r"
for a in "$D"/aars/*.aar "$D"/test-aars/*.aar; do
  u="$D/aar/$(basename "$a" .aar)"
  mkdir -p "$u" && (cd "$u" && jar xf "$a")
done
for a in "$D"/aars/*.aar; do
  for j in "$D/aar/$(basename "$a" .aar)"/classes.jar "$D/aar/$(basename "$a" .aar)"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$D/classes" && jar xf "$j"); fi
  done
done
for a in "$D"/test-aars/*.aar; do
  j="$D/aar/$(basename "$a" .aar)/classes.jar"
  if [ -f "$j" ]; then (cd "$D/test-classes" && jar xf "$j"); fi
done
rm -rf "$D/classes/META-INF" "$D/test-classes/META-INF"
packages=$(for a in "$D"/aars/*.aar; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$D/aar/$(basename "$a" .aar)/AndroidManifest.xml" | head -n 1
done | sort -u | paste -sd: -)
res=$(for a in "$D"/aars/*.aar; do
  if [ -d "$D/aar/$(basename "$a" .aar)/res" ]; then echo "-S $D/aar/$(basename "$a" .aar)/res"; fi
done)
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -I "$2" -S src/main/res $res \
  -J "$D/generated-sources/r" -F "$D/resources.ap_"
