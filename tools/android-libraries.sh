#!/bin/sh
# Builds the served Android libraries that maven-dependency-plugin copied to target/aar into:
#   target/classes/**         every library's classes (classes.jar, libs/*.jar, plain jars)
#   target/aar-res/<lib>/res  every library's resources, rewritten where aapt1 rejects them
#   target/resources.ap_      the resource package Robolectric loads (test_config.properties)
#   target/classes/**/R.class R for the app and every library package, with the same ids
set -eu
T=target; FW=$1
rm -rf $T/aar-res $T/generated-sources/r; mkdir -p $T/aar-res $T/generated-sources/r $T/classes
for f in $T/aar/*.jar; do unzip -qo "$f" -d $T/classes; done
S=""; P=""
for f in $T/aar/*.aar; do
  d=$T/aar-res/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes || [ $? -eq 1 ]; fi; done  # 1: an empty jar
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
done
rm -rf $T/classes/module-info.class $T/classes/META-INF/versions
# aapt1 and the API-29 framework-res accept the libraries' resources after these rewrites:
# 1. resource folders qualified -v30 and up go (they only apply from API 30, with its symbols)
find $T/aar-res -path '*/res/*' -type d -name '*-v[3-9][0-9]' -prune -exec rm -rf {} +
# 2. aapt2-only syntax is rewritten; a framework attribute that API 29 lacks becomes a local one
aapt d resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > $T/fw-attrs.txt
find $T/aar-res -path '*/res/*' -name '*.xml' | xargs perl -0777 -i -pe '
  BEGIN { open F, "target/fw-attrs.txt"; %fw = map { chomp; ($_, 1) } split /\n/, do { local $/; <F> };
          for my $a (glob "target/aar-res/*/res/values*/*.xml") { open X, $a; local $/; my $s = <X>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
  s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  s/\@macro\/(\w+)/$m{$1}/g;
  s/<id name=/<item type="id" name=/g;
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  s/<attr format="[^"]*" name="android:/<attr name="android:/g;
  s/<attr name="android:(\w+)"/$fw{$1} ? $& : "<attr format=\"reference|string|integer|boolean|color|float|dimension|fraction\" name=\"android_$1\""/ge;
  s/"\@id\//"\@+id\//g if $ARGV !~ m{/values};
'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I $FW --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
