#!/usr/bin/env bash
# Called by exec-maven-plugin in the generate-sources phase (see pom.xml):
#
#   prepare-android.sh BASEDIR BUILD_DIR [AAPT] [FRAMEWORK_RES_APK] [JAR_TOOL]
#
# Input : BUILD_DIR/aar-main.classpath and BUILD_DIR/aar-test.classpath, written just before by
#         maven-dependency-plugin:build-classpath (includeTypes=aar): every AAR, transitive ones
#         too, as Maven resolved them (':'-separated absolute paths, in class path order).
# Output: BUILD_DIR/aar/{main,test}/NN-<artifact>/   each AAR unpacked in a folder of its own
#         BUILD_DIR/classes/                          classes.jar (+ libs/*.jar) of every main AAR
#         BUILD_DIR/test-classes/                     classes.jar of every test-scope AAR
#                                                     (androidx.test:monitor etc. from Robolectric)
#         BUILD_DIR/generated-sources/r/              R.java of the app and of each library package
#         BUILD_DIR/android/resources.ap_             binary resource APK (compiled manifest,
#                                                     resources.arsc, res/, assets/) for Robolectric
# Skips all work when none of its inputs changed since the last run.
set -euo pipefail

BASEDIR=$1
BUILD=$2
AAPT=${3:-aapt}
FRAMEWORK_RES=${4:-/usr/share/android-framework-res/framework-res.apk}
JAR=${5:-jar}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
APK=$OUT/resources.ap_

command -v "$AAPT" >/dev/null ||
  { echo "prepare-android: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] ||
  { echo "prepare-android: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Up to date? (mvn clean, a dependency change, or any edit under res/, assets/, the manifest or this
# script makes it run again.)
inputs=("$MANIFEST" "$APP_RES" "$BASH_SOURCE" "$BUILD"/aar-*.classpath)
[ -d "$APP_ASSETS" ] && inputs+=("$APP_ASSETS")
if [ -f "$APK" ] && [ -f "$OUT/classes.done" ] && [ -d "$GEN" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "prepare-android: up to date"
  exit 0
fi

# unzip FILE DIR (Debian's unzip if the machine has it: faster; else the JDK's jar tool)
extract() {
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    mkdir -p "$2" && (cd "$2" && "$JAR" xf "$1")
  fi
}

# unpack each AAR of a list into $BUILD/aar/<kind>/NN-name and its classes into <classes_dir>
unpack_list() {
  local kind=$1 classes_dir=$2 list=$BUILD/aar-$1.classpath i=0 aar dir j
  rm -rf "$BUILD/aar/$kind"
  mkdir -p "$BUILD/aar/$kind" "$classes_dir"
  [ -s "$list" ] || return 0
  for aar in $(tr ':' '\n' < "$list"); do
    case $aar in *.aar) ;; *) continue ;; esac
    i=$((i + 1))
    dir=$BUILD/aar/$kind/$(printf '%02d' $i)-$(basename "$aar" .aar)
    extract "$aar" "$dir"
    # the AAR's Java classes (plus any jars it bundles under libs/) go onto the class path
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$classes_dir"; fi
    done
  done
  rm -f "$classes_dir/META-INF/MANIFEST.MF"
}

rm -f "$OUT/classes.done"
unpack_list main "$BUILD/classes"
unpack_list test "$BUILD/test-classes"

# aapt: the app's res first (it wins over the libraries), then each AAR's res in Maven's class path
# order; an R class for each library package whose R.txt is not empty.
res_args=(-S "$APP_RES")
packages=()
for dir in "$BUILD"/aar/main/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# com.vector.update_app: the update-app stand-in in stubs/ reads its resources through an R of its own package
packages+=(com.vector.update_app)
extra=$(printf '%s\n' "${packages[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"
set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$APK"
{ set +x; } 2>/dev/null
touch "$OUT/classes.done"
