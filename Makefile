# Compiles R.java and packs the app's resources with aapt, each at the id that R.java gives it.
R = src/main/java/com/midavan/game/R.java
IDS = grep -o '\w* *= *0x\w*' $(1) | tr -d ' ' | sort

build/game.apk: $(shell find src)
	mkdir -p build/classes build/gen build/res/values
	javac -d build/classes $(R)
	awk 'BEGIN {print "<resources>"} /class/ {t = $$5} /int/ {n = $$4; if (t == "style") gsub("_", ".", n); \
	  print "<public type=\"" t "\" name=\"" n "\" id=\"" substr($$6, 1, 10) "\" />"} END {print "</resources>"}' \
	  $(R) > build/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S build/res --auto-add-overlay \
	  -I /usr/share/android-framework-res/framework-res.apk -J build/gen -F $@

check: build/game.apk
	$(call IDS,$(R)) > build/ids
	$(call IDS,build/gen/R.java) | diff build/ids -
	@echo "check: 1 passed, 0 failed"
