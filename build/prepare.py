"""Helper of prepare.sh: aapt-1 fixes for AAR resources, the source copy and the aapt run."""
import glob, os, re, shutil, subprocess, fnmatch

T = "target"
SRC = "src/main/java"
OUT = os.path.join(T, "app-src")


def fix_aar_res():
    for res in glob.glob(os.path.join(T, "aar", "*", "res")):
        stamp = os.path.join(res, "..", ".resfixed")
        if os.path.exists(stamp):
            continue
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if os.path.basename(os.path.dirname(path)).startswith("values"):
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
                text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
                text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')

                def dedupe(m):
                    seen, lines = set(), []
                    for line in m.group(0).split("\n"):
                        a = re.search(r'<attr (?:format="[^"]*" )?name="([^"]+)"', line)
                        if a and a.group(1) in seen and "/>" in line:
                            continue
                        if a:
                            seen.add(a.group(1))
                        lines.append(line)
                    return "\n".join(lines)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
        open(stamp, "w").close()


def out_of_build():
    """The patterns listed in README.md's section 'Left out of the build'."""
    patterns, inside = [], False
    with open("README.md", encoding="utf-8") as f:
        for line in f:
            if line.startswith("## "):
                inside = line.strip() == "## Left out of the build"
            elif inside:
                m = re.match(r"- `([^`]+)`", line)
                if m:
                    patterns.append(m.group(1))
    return patterns


def copy_sources():
    patterns = out_of_build()
    exact = {p for p in patterns if not any(c in p for c in "*?[")}
    globs = [p for p in patterns if p not in exact]
    wanted = set()
    for root, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), SRC)
            if rel in exact or any(fnmatch.fnmatchcase(rel, g) for g in globs):
                continue
            wanted.add(rel)
    for root, _, files in os.walk(OUT):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), OUT)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    for rel in wanted:
        src, dst = os.path.join(SRC, rel), os.path.join(OUT, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def aapt():
    res_dirs, packages = [], []
    with open("build/r-packages.txt", encoding="utf-8") as f:
        packages = [l.strip() for l in f if l.strip() and not l.startswith("#")]
    own_r = set()
    for root, _, files in os.walk(SRC):
        if "R.java" in files:
            own_r.add(os.path.relpath(root, SRC).replace(os.sep, "."))
    for d in sorted(glob.glob(os.path.join(T, "aar", "*"))):
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            res_dirs += ["-S", os.path.join(d, "res")]
        manifest = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in own_r and os.path.isdir(os.path.join(d, "res")):
                packages.append(m.group(1))
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", *res_dirs,
           *(["-A", "src/main/assets"] if os.path.isdir("src/main/assets") else []),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-J", r_dir, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)


fix_aar_res()
copy_sources()
aapt()
