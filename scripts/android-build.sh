#!/bin/bash
# Android build steps that Maven lacks, run by pom.xml before compiling. Maven puts no AAR on a
# class path: each AAR that it copied to target/aar/<scope> is unpacked here, its classes into
# target/classes (target/test-classes for test AARs). Debian's aapt compiles the app's resources
# with the AARs' into target/resources.ap_ and writes R for the app and for every library package
# (library code reads its own R at run time). Robolectric finds the manifest and the compiled
# resources through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
target=$PWD/target
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resources=(-S src/main/res)
packages=()
for aar in "$target"/aar/*/*.aar; do
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  classes=$target/classes
  [[ $aar == */aar/test/* ]] && classes=$target/test-classes
  (cd "$classes" && jar xf "$dir/classes.jar")
  if [ -d "$dir/res" ]; then
    # This aapt takes an id only in the form <item type="id" name="..."/>.
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zallalio.myfuelprice
PROPERTIES
