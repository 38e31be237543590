#!/bin/sh
# Builds the plug-in jars, lays them in server/plugins/ and starts the stand-in server there (see README.md).
# Console lines are read from standard input; stop, or the end of input, stops the server.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package
mkdir -p server/plugins
cp 00*/target/[A-Z]*.jar stubs/placeholderapi/target/placeholderapi-standin.jar server/plugins/
cd server
exec java -Dspigot.update.url="file:$(cd .. && pwd)/stubs/spigot/" -jar ../stubs/bukkit/target/bukkit-standin.jar
