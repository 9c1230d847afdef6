#!/usr/bin/env bash
# Installs aapt, framework-res and unzip where missing. Unpacks the AARs that Maven copied to
# target/aar: their classes go to target/classes, their res to aapt, which makes R (target/r) for the
# app and each library, and target/resources.ap_ with the assets.
set -e
[ -e /usr/bin/aapt ] && [ -e /usr/bin/unzip ] && [ -e /usr/share/android-framework-res/framework-res.apk ] || {
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip; }
cd target
mkdir -p classes r aar-x
pkgs= res=
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d classes; done
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  -A ../src/main/assets -J r --extra-packages "${pkgs#:}" -F resources.ap_
