#!/bin/sh
# Builds, links resources under R.java's ids, and runs the test under Robolectric.
set -e
command -v aapt2 >/dev/null || { apt-get update; apt-get install -y aapt; }
mvn -B test-compile
m=~/.m2/repository
awk '/class/{t=$5} /int/{printf "com.ralnerex.science15234:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science15234/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar target/res.zip
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar > target/monitor.jar
unzip -qo target/monitor.jar -d target/test-classes
mvn -B test
