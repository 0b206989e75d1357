#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks the AAR dependencies that Maven copied to
# target/aar onto the class path, makes R and the resources .ap_ with aapt, and tells Robolectric
# where they are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
res_dirs=(-S src/main/res)
packages=()
rm -rf "$target/aar-x"
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    x=$target/aar-x/$name
    mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    # androidx.test is Robolectric's; the rest is the app's
    case $name in
        androidx.test*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    mkdir -p "$classes"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ "$classes" = "$target/classes" ] && [ -n "$(find "$x/res" -type f 2>/dev/null)" ]; then
        res_dirs+=(-S "$x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
done
# the GIF library's own pieces read its styleables from its R
packages+=(pl.droidsonroids.gif)
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" ${extra:+--extra-packages "$extra"}
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=yuth.photo.battery.saver.amblem.inc
EOF
