#!/bin/bash
# Compiles res/ with the AARs' resources into target/app.ap_ and writes the libraries' R classes.
set -e
T=target
mkdir -p src/main/assets
for f in $T/aars/*.aar; do mkdir -p ${f%.aar}; (cd ${f%.aar} && unzip -qo ../$(basename $f)); done
sed -i -E 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' $T/aars/*/res/values/values.xml 2>/dev/null || true
S=(); P=()
for d in $T/aars/*/; do
  [ -f $d/classes.jar ] && (mkdir -p $T/classes && cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' && { unzip -qo ../../$d/classes.jar 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true; })
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/generated-sources/r --extra-packages $(IFS=:; echo "${P[*]}")
rm -f $T/generated-sources/r/com/hy/gb/happyplanet/R.java
