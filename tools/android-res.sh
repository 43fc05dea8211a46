#!/usr/bin/env bash
# Run by `mvn` (exec-maven-plugin, phase initialize) after dependency:build-classpath wrote the
# AAR lists. Unpacks every AAR, puts its classes on the class path (by extracting them into
# target/classes; jetifying un-jetified ones), links all res/ with Debian's aapt (v1) against
# framework-res.apk (API 29), generates R.java for the app packages and every library package,
# and tells Robolectric where the packaged resources are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PKGS="com.evraria.module_main:com.evraria.lib_base"   # extra app packages that need an R class
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf $T/aar $T/r-all $T/generated-sources/aapt && mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt

# $1 = list file (path-separator ':' as written by dependency:build-classpath), $2 = class dir
unpack() {
  tr ':' '\n' < "$1" | grep '\.aar$' | while read -r aar; do
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # un-jetified AAR (refers to android.support classes it does not contain): rewrite to AndroidX
      if [ "$(unzip -Z1 "$j" | grep -c "^android/support/" || true)" = 0 ] && [ "$(unzip -p "$j" | grep -ac "android/support/" || true)" != 0 ]; then
        echo "jetify: $(basename "$d")"
        java -cp "$(cat $T/asm-cp.txt)" tools/Jetify.java "$j" "$2"
      else
        unzip -q -o "$j" -d "$2"
      fi
    done
    echo "$d" >> $T/aar/ORDER
  done
}
: > $T/aar/ORDER
unpack $T/aars-main.txt $T/classes
cp $T/aar/ORDER $T/aar/ORDER.main
unpack $T/aars-all.txt $T/classes   # test-only AARs too (androidx.test:monitor, ...)

# aapt1 can't read two things that AAPT2-era AARs contain: <id name=".."/> (lifecycle, savedstate)
# and a format on a framework attr inside a declare-styleable (constraintlayout 2.1.x).
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' {} +

# Resource dirs: app first, then libraries in Maven's resolution order (dependents before
# dependencies): with several -S, aapt1 lets the leftmost definition win.
S_ARGS=(-S src/main/res) PKGS=$APP_PKGS
while read -r d; do
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.lifecycle.runtime.R is checked in with its own id value: generate no second one
  [ -n "$p" ] && [ "$p" != androidx.lifecycle.runtime ] && PKGS="$PKGS:$p"
done < $T/aar/ORDER.main

# aapt1 rejects a forward @id/x (before the @+id/x in the same file): declare every id up front.
IDS=$T/aar-ids/res/values && mkdir -p $IDS
{ echo '<resources>'
  printf '%s\n' "${S_ARGS[@]}" | grep -v '^-S$' | xargs grep -rhoE '@\+?id/[A-Za-z0-9_]+'  | sed 's|.*id/||' | sort -u | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'; } > $IDS/ids.xml
S_ARGS+=(-S $T/aar-ids/res)

mkdir -p $T/r-all
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${S_ARGS[@]}" \
  -J $T/r-all --extra-packages "$PKGS" -F $T/resources.ap_
# aapt1 refuses asset file names that are not ASCII (泰语音标.json ...): the JDK's jar adds the assets instead
(cd src/main && jar -u -M -f ../../$T/resources.ap_ assets)

# App-package R classes go where kotlinc/kapt look too; the ~50 library R classes (each as big as
# the app's) only where javac looks, which keeps them out of the Kotlin compile.
PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
for p in $PKG $(echo "$APP_PKGS" | tr ':' ' '); do
  d=${p//.//}; mkdir -p $T/generated-sources/aapt/$d && mv $T/r-all/$d/R.java $T/generated-sources/aapt/$d/
done
rm -rf $T/generated-sources/aapt-libs && mv $T/r-all $T/generated-sources/aapt-libs

B=$(pwd)/$T
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$PKG
EOF
echo "aapt: linked $(( ${#S_ARGS[@]} / 2 )) res dirs; R classes for $(echo "$PKG:$PKGS" | tr ":" "\n" | sort -u | wc -l) packages"
