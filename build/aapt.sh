#!/usr/bin/env bash
# Unpacks the AAR libraries into target/, puts their classes on the class paths, and links the
# app's and the libraries' resources with aapt into target/resources.ap_ and the R classes.
# Argument: the app's package. Runs from the project's root.
set -euo pipefail
T=target; A=$T/aar; gen=$T/generated-sources/r
rm -rf $A $gen; mkdir -p $A $gen $T/classes $T/test-classes/com/android/tools
packages=""; res=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in $T/aars/$scope/*.aar; do
    [ $scope = test ] && [ -f $T/aars/main/$(basename "$f") ] && continue
    [ -f "$f" ] || continue
    d=$A/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
      # aapt v1 can't read these newer forms
      find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' -e 's/"@id\//"@+id\//g' {} +
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
      res+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $T/resources.ap_ \
  --extra-packages "${packages#:}" -S src/main/res "${res[@]}"
root=$(pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$root/src/main/AndroidManifest.xml" "$root/$T/resources.ap_" "$1" > $T/test-classes/com/android/tools/test_config.properties
