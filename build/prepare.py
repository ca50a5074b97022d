"""Helper of prepare.sh: aapt-1 fixes for AAR resources, the source copy and the aapt run."""
import collections, glob, os, re, shutil, subprocess, fnmatch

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


def defined_resources(res_dirs):
    """(type, name) of every resource that the given res folders define."""
    found = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*")):
            kind = os.path.basename(os.path.dirname(path)).split("-")[0]
            with open(path, "rb") as f:
                data = f.read()
            if kind == "values":
                text = data.decode("utf-8", "replace")
                for tag, attrs in re.findall(r"<(\w[\w-]*)\b([^>]*?)/?>", text):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m or m.group(1).startswith("android:"):
                        continue
                    t = {"item": None, "integer-array": "array", "string-array": "array",
                         "declare-styleable": None, "public": None, "eat-comment": None}.get(tag, tag)
                    if tag == "item":
                        tm = re.search(r'\btype="([^"]+)"', attrs)
                        t = tm.group(1) if tm else None
                    if t:
                        found[(t, m.group(1).replace(".", "_"))] = m.group(1)
            else:
                name = os.path.basename(path).split(".")[0]
                found[(kind, name)] = name
                if path.endswith(".xml"):
                    for name in re.findall(rb'"@\+id/([\w.]+)"', data):
                        found[("id", name.decode())] = name.decode()
    return found


def pin_own_ids(res_dirs):
    """The R classes that the first commit holds keep their numbers: each resource that they name
    and that the res folders define gets a <public> entry with that number."""
    own = {}
    for path in sorted(glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True)):
        text = open(path, encoding="utf-8").read()
        for kind, body in re.findall(r"class (\w+) \{(.*?)\n {3,4}\}", text, re.S):
            if kind in ("styleable", "attr", "anim"):
                continue  # aapt 1 wants attr as the first type, so these two cannot keep their numbers
            for name, value in re.findall(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", body):
                own.setdefault((kind, name), int(value, 0))
    type_ids = collections.Counter((kind, value >> 16) for (kind, _), value in own.items())
    main_type = {}
    for (kind, type_id), n in type_ids.most_common():
        main_type.setdefault(kind, type_id)
    defined = defined_resources(res_dirs)
    used_ids, lines = set(), []
    for (kind, name), value in sorted(own.items()):
        if (kind, name) in defined and value >> 16 == main_type[kind] and value not in used_ids:
            used_ids.add(value)
            lines.append('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, defined[(kind, name)], value))
            if kind == "id":  # aapt 1 checks public ids before it reads the layouts' @+id
                lines.append('    <item type="id" name="%s" />\n' % name)
    out = os.path.join(T, "public-res", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % "".join(lines))
    return os.path.join(T, "public-res")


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
    public = pin_own_ids(["src/main/res"] + res_dirs[1::2])
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-S", public, *res_dirs,
           *(["-A", "src/main/assets"] if os.path.isdir("src/main/assets") else []),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-J", r_dir, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    fix_own_attrs(r_dir)


def fix_own_attrs(r_dir):
    """attr cannot keep its numbers (see pin_own_ids), so the copies of the first commit's R classes
    that the build compiles take the numbers that aapt gave the attrs: their styleables then match
    the compiled layouts."""
    manifest = open("src/main/AndroidManifest.xml", encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    generated = open(os.path.join(r_dir, *package.split("."), "R.java"), encoding="utf-8").read()
    body = re.search(r"class attr \{(.*?)\n    \}", generated, re.S).group(1)
    numbers = dict(re.findall(r"int (\w+)=(0x[0-9a-fA-F]+);", body))
    for path in glob.glob(os.path.join(OUT, "**", "R.java"), recursive=True):
        text = open(os.path.join(SRC, os.path.relpath(path, OUT)), encoding="utf-8").read()
        fixed = re.sub(r"(class attr \{.*?\n {3,4}\})",
                       lambda m: re.sub(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);",
                                        lambda a: "int %s = %s;" % (a.group(1), numbers.get(a.group(1), a.group(2))),
                                        m.group(1)), text, count=1, flags=re.S)
        if fixed != open(path, encoding="utf-8").read():
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


fix_aar_res()
copy_sources()
aapt()
