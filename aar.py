#!/usr/bin/env python3
"""Build step (exec-maven-plugin, generate-sources): unpacks the AARs that maven-dependency-plugin
copied to target/aars, puts their classes into target/classes, and runs aapt over src/main/res and
the AARs' res/ to make R.java and target/resources.ap_ for Robolectric.

android-all also holds Android's hidden members, which the public SDK leaves out. Two of them,
Context.getUserId() and getUser(), clash with the app's static Application.getUserId() and
getUser(), so for the compile this step puts copies of Context and ContextWrapper without them
first on the class path (target/classes); `aar.py --clean` removes the copies after the compile.

Usage: aar.py <target dir> <generated sources dir> | aar.py --clean <target dir>
"""
import glob, os, re, struct, subprocess, sys, zipfile

HIDDEN = {"getUserId", "getUser"}
PATCHED = ["android/content/Context.class", "android/content/ContextWrapper.class"]

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def strip_methods(data, names):
    """The class file `data` without the methods called `names`."""
    utf, p, i = {}, 10, 1
    count = struct.unpack(">H", data[8:10])[0]
    while i < count:
        tag = data[p]
        if tag == 1:
            size = struct.unpack(">H", data[p + 1:p + 3])[0]
            utf[i] = data[p + 3:p + 3 + size].decode("utf-8", "replace")
            p += 3 + size
        elif tag in (5, 6):
            p, i = p + 9, i + 1
        else:
            p += {3: 5, 4: 5, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5, 15: 4}.get(tag, 3)
        i += 1
    p += 6
    p += 2 + 2 * struct.unpack(">H", data[p:p + 2])[0]

    def members(p):
        found = []
        total, p = struct.unpack(">H", data[p:p + 2])[0], p + 2
        for _ in range(total):
            start, name = p, utf[struct.unpack(">H", data[p + 2:p + 4])[0]]
            attributes, p = struct.unpack(">H", data[p + 6:p + 8])[0], p + 8
            for _ in range(attributes):
                p += 6 + struct.unpack(">I", data[p + 2:p + 6])[0]
            found.append((name, data[start:p]))
        return p, found

    p, _ = members(p)
    start = p
    p, methods = members(p)
    kept = [body for name, body in methods if name not in names]
    return data[:start] + struct.pack(">H", len(kept)) + b"".join(kept) + data[p:]


def patch_android(classes, classpath):
    jar = next(e for e in classpath.split(os.pathsep) if "android-all" in e)
    with zipfile.ZipFile(jar) as z:
        for name in PATCHED:
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(strip_methods(z.read(name), HIDDEN))


def main():
    if sys.argv[1] == "--clean":
        for name in PATCHED:
            path = os.path.join(sys.argv[2], "classes", name)
            if os.path.exists(path):
                os.remove(path)
        return
    target, gen = sys.argv[1], sys.argv[2]
    base = os.path.dirname(os.path.abspath(__file__))
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    for name in j.namelist():
                        if name.endswith(".class"):
                            j.extract(name, classes)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            res_dirs.append(res)
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    patch_android(classes, sys.argv[3])
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main()
