#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Maven puts no AAR on a class path and has no Android resource linker. This script unpacks the AARs
that maven-dependency-plugin copied to target/aars, puts their classes on the class path
(target/classes, test-scope ones in target/test-classes), links src/main/res with the AARs'
resources through Debian's aapt into target/resources.apk, writes the app's R and each library's
R, and points Robolectric at the apk through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

framework = sys.argv[1]
target = os.path.abspath("target")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
package = "com.evrinix.watermakeca"


def fix_resources(res):
    """Rewrites the few AAR resource forms that aapt v1 rejects."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = original = f.read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


libraries = []  # (package, R.txt path)
resource_dirs = []
for scope, classes in (("compile", "classes"), ("runtime", "classes"), ("test", "test-classes")):
    for aar in sorted(glob.glob(os.path.join(target, "aars", scope, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpacked, name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(target, classes))
        res = os.path.join(out, "res")
        if scope != "test" and os.path.isdir(res) and os.listdir(res):
            fix_resources(res)
            resource_dirs.append(res)
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            library = re.search(r'package="([^"]+)"', f.read()).group(1)
        rtxt = os.path.join(out, "R.txt")
        if scope != "test" and os.path.exists(rtxt):
            libraries.append((library, rtxt))

os.makedirs(gen, exist_ok=True)
symbols = os.path.join(target, "aapt")
os.makedirs(symbols, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
for res in resource_dirs:
    command += ["-S", res]
if os.path.isdir("src/main/assets"):
    command += ["-A", "src/main/assets"]
command += ["-I", framework, "--custom-package", package, "-J", gen,
            "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.apk")]
subprocess.run(command, check=True)

# Each library's R holds its own symbols with the ids the app's link gave them.
ids = {}
with open(os.path.join(symbols, "R.txt"), encoding="utf-8") as f:
    for line in f:
        kind, cls, name, value = line.rstrip("\n").split(" ", 3)
        ids[(cls, name)] = (kind, value)
done = {package}
for library, rtxt in libraries:
    if library in done:
        continue
    done.add(library)
    classes = {}
    with open(rtxt, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                kind, value = ids[(parts[1], parts[2])]
                classes.setdefault(parts[1], []).append(
                    "    public static final %s %s = %s;" % (kind, parts[2], value))
    body = "".join("  public static final class %s {\n%s\n  }\n" % (c, "\n".join(v))
                   for c, v in classes.items())
    folder = os.path.join(gen, *library.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (library, body))

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_manifest=%s\n"
            % (os.path.join(target, "resources.apk"), package,
               os.path.abspath("src/main/AndroidManifest.xml")))
