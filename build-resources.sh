#!/usr/bin/env bash
# The resource step of the Maven build (exec-maven-plugin runs it in generate-sources, after
# dependency:copy-dependencies has put the AARs in target/aar). With Debian's aapt2 it compiles the
# AARs' res/ and src/main/res, links them into target/resources.apk, unpacks the AARs' classes onto
# the class path and writes the R classes of the libraries whose code reads one. The app's own R
# and androidx.recyclerview's R are the ones in src/main/java: their ids are pinned here.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

overlays=() packages=(net.opacapp.multilinecollapsingtoolbar)
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  unzip -q "$aar" -d "$dir"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$t/classes"
    if grep -aq "${package//.//}/R\\$" <(unzip -p "$dir/classes.jar"); then packages+=("$package"); fi
  fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
    overlays+=(-R "$t/flat/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
overlays+=(-R "$t/flat/app.zip")

# type/name = id for every resource that R.java names (styleables are no resources), style names
# with the dots that R.java writes as '_'.
awk '
  /static final class/ { type = $5 }
  type != "styleable" && /static final int [A-Za-z0-9_]+ = (0x)?[0-9a-f]+;/ {
    name = $5; value = $7; sub(/;/, "", value)
    if (type == "style") gsub(/_/, ".", name)
    if (value !~ /^0x/) value = sprintf("0x%08x", value)
    print "com.priteno.food.zone:" type "/" name " = " value
  }' src/main/java/com/priteno/food/zone/R.java src/main/java/androidx/recyclerview/R.java > "$t/stable-ids.txt"

aapt2 link -o "$t/resources.apk" -I "$framework" --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --auto-add-overlay "${overlays[@]}" \
  --stable-ids "$t/stable-ids.txt" --java "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -rf "$t/generated-sources/r/com/priteno/food/zone" "$t/generated-sources/r/androidx/recyclerview"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.priteno.food.zone
EOF
