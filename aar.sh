#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar: their classes go to target/classes,
# their resources are merged with src/main/res by aapt, which writes every R class and target/resources.ap_.
set -e
res=''; pkgs=''
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -x 'META-INF/*' -d target/classes 2>/dev/null || [ $? -eq 11 ]
  # Kotlin finds an AAR's top-level functions (extensions such as findNavController) through its module file.
  unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d target/classes 2>/dev/null || [ $? -eq 11 ]
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# The program's own packages whose R the code uses.
pkgs="$pkgs:$(tr '\n' ':' < r-packages.txt)"
# Debian's aapt predates <id/> tags and android:lStar, takes no format on a framework attr
# and no @id/ reference ahead of its @+id/.
sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g; /android:lStar/d; s|<attr format="[^"]*" name="android:|<attr name="android:|g' target/aar/*/res/values/values.xml
sed -i 's|"@id/|"@+id/|g' target/aar/*/res/layout*/*.xml
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay $( [ -d src/main/assets ] && echo "-A src/main/assets" ) --extra-packages "$(echo "${pkgs#:}" | sed 's/:*$//')" -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
