#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin). No Gradle, no Android SDK:
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. rewrites the two things in AndroidX res/ that aapt1 (Debian's, API 29) can't read
#  3. puts every AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  4. links src/main/res + stubs/libs/res (the stand-ins' resources) + all AAR res/ with aapt against
#     Debian's framework-res.apk: target/resources.ap_ for Robolectric, and R.java for each AAR package
#     and for the stand-ins' package (not for the app's packages: their R classes are committed, and
#     res/values/public.xml pins their ids)
#  5. writes com/android/tools/test_config.properties, which Robolectric reads from the class path
# Needs: bash, unzip, aapt, android-framework-res (apt-get install -y aapt android-framework-res unzip).
set -euo pipefail

basedir=${1:?basedir}
build=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE_FOR_R=androidx.appcompat   # aapt's --custom-package: must not be an app package with a committed R

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest=$basedir/src/main/AndroidManifest.xml
res=$basedir/src/main/res
stubres=$basedir/stubs/libs/res          # may be absent
STUB_PACKAGES=cn.bingoogolapple.photopicker   # stand-in packages whose code reads their own R
aar=$build/aar
gen=$build/generated-sources/aapt
apk=$build/resources.ap_
stamp=$build/aar/.stamp

# Skip when nothing changed since the last run (pom, AARs, manifest, res, this script).
watch=("$basedir/pom.xml" "$manifest" "$res" "$build/aar-files" "$0")
if [ -d "$stubres" ]; then watch+=("$stubres"); fi
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$build/classes/androidx" ] \
   && [ -f "$build/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "${watch[@]}" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi

rm -rf "$aar" "$gen"
mkdir -p "$aar/main" "$aar/test" "$gen" "$build/classes" "$build/test-classes"

unpack() { # $1 = main|test
  local f n
  for f in "$build/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    mkdir -p "$aar/$1/$n"
    unzip -q -o "$f" -d "$aar/$1/$n"
  done
}
classes_to() { # $1 = main|test, $2 = output dir
  local d j
  for d in "$aar/$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -q -o "$j" -d "$2"
      fi
    done
  done
}
unpack main
unpack test
classes_to main "$build/classes"
classes_to test "$build/test-classes"
rm -f "$build/classes/META-INF/MANIFEST.MF" "$build/classes/module-info.class" \
      "$build/test-classes/META-INF/MANIFEST.MF" "$build/test-classes/module-info.class"

# aapt1 filters (only these two were needed for appcompat 1.6.1 / core 1.9.0 / lifecycle 2.6.1 / databinding 9.0.0):
#  - <id name="x"/> is aapt2 shorthand: aapt1 wants <item type="id" name="x"/>
#  - android:lStar is API 31: framework-res.apk (API 29) has no such attr. core >= 1.7 uses it in
#    <declare-styleable name="ColorStateListItem">. Declaring a local attr named android_lStar keeps
#    the R field ColorStateListItem_android_lStar that core's ColorStateListInflaterCompat reads
#    (removing it gives NoSuchFieldError on SDK >= 31); lStar from XML is then never set (cosmetic).
for v in "$aar"/main/*/res/values*/*.xml; do
  [ -f "$v" ] || continue
  sed -i -E \
    -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    "$v"
done

args=()
pkgs=(${STUB_PACKAGES//:/ })
if [ -d "$stubres" ]; then args+=(-S "$stubres"); fi
for d in "$aar"/main/*/; do
  if [ -d "$d/res" ]; then args+=(-S "${d}res"); fi
  # an R class is needed for every AAR whose R.txt lists symbols (its classes.jar references it)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE_FOR_R" ]; then pkgs+=("$p"); fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" \
  -S "$res" "${args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$gen" \
  --custom-package "$APP_PACKAGE_FOR_R" \
  --extra-packages "$extra" \
  -F "$apk"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.ixnotia.dlna.client
PROPS
touch "$stamp"
