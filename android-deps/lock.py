#!/usr/bin/env python3
"""Resolve Android libraries the way Gradle does and write the flat result into pom.xml.

Why: AndroidX/Material/Glide POMs are written for Gradle.  Read by Maven they give
version-range conflicts ([1.7.1] vs [1.6.1]), name AAR-only artifacts as jars, and
"nearest wins" picks older versions than Gradle would.  This script reads the Gradle
module metadata (.module, falling back to the POM), keeps the highest requested version
of every module (Gradle's rule), follows Kotlin-multiplatform redirects to the -android
/-jvm variant, and writes every module of the closure into pom.xml between the
LOCK markers, each with <exclusions>*</exclusions> so Maven resolves exactly that list.

It also writes framework-supplement/ (public framework resources of API 30-35, read from
android-all's android.R classes with javap) if that folder is missing.

Run it only when android-deps.txt changes:  python3 android-deps/lock.py
Files are fetched with Maven itself (mvn dependency:resolve), so any mirror in
settings.xml is used.  Python 3.8+, standard library only.
"""
import json, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOTS = os.path.join(HERE, 'android-deps.txt')
POM = os.path.join(HERE, 'pom.xml')
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    k = []
    for t in re.findall(r'\d+|[A-Za-z]+', v):
        k.append((2, int(t), '') if t.isdigit() else (0, 0, t.lower()))
    return k + [(1, 0, '')]


def mvn_repo():
    out = subprocess.run(['mvn', '-q', '-B', 'help:evaluate', '-Dexpression=settings.localRepository',
                          '-DforceStdout'], capture_output=True, text=True, cwd=HERE).stdout.strip()
    out = re.sub(r'\x1b\[[0-9;]*m', '', out).strip()
    return out.splitlines()[-1] if out else os.path.expanduser('~/.m2/repository')


REPO = mvn_repo()


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


def fetch(coords, ext):
    """Download g:a:v files of one extension with one Maven run; missing ones are skipped."""
    need = [c for c in coords if not os.path.exists(path(*c, ext))]
    if not need:
        return
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                   '<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' % (g, a, v, ext) for g, a, v in need)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>'
                    '<packaging>pom</packaging><dependencies>%s</dependencies></project>' % deps)
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
        if r.returncode != 0 and len(need) > 1:   # one is missing: fetch one by one
            for c in need:
                fetch([c], ext)


def pom_info(g, a, v, depth=0):
    """(packaging, deps[(g,a,v)], has_module, props, managed) from a POM and its parents."""
    t = ET.parse(path(g, a, v, 'pom')).getroot()
    text = open(path(g, a, v, 'pom'), encoding='utf-8').read()
    props, managed = {}, {}
    par = t.find(NS + 'parent')
    if par is not None and depth < 5:
        pg, pa, pv = (par.find(NS + x).text.strip() for x in ('groupId', 'artifactId', 'version'))
        fetch([(pg, pa, pv)], 'pom')
        _, _, _, props, managed = pom_info(pg, pa, pv, depth + 1)
    props = dict(props)
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
    for p in (t.find(NS + 'properties') or []):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    for d in t.findall(NS + 'dependencyManagement/' + NS + 'dependencies/' + NS + 'dependency'):
        ver = d.find(NS + 'version')
        if ver is not None and (d.findtext(NS + 'scope') or '') != 'import':
            managed[(sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId')))] = sub(ver.text)
    deps = []
    for d in t.findall(NS + 'dependencies/' + NS + 'dependency'):
        scope = (d.findtext(NS + 'scope') or 'compile').strip()
        if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '').strip() == 'true':
            continue
        dg, da = sub(d.findtext(NS + 'groupId').strip()), sub(d.findtext(NS + 'artifactId').strip())
        dv = d.findtext(NS + 'version')
        dv = sub(dv.strip()) if dv else managed.get((dg, da))
        if dv:
            deps.append((dg, da, dv.strip('[]()').split(',')[0]))
    pk = sub(t.findtext(NS + 'packaging') or 'jar').strip()
    return pk, deps, 'published-with-gradle-metadata' in text, props, managed


def pick_variant(mod):
    best, score = None, 0
    for var in mod.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.usage') != 'java-runtime' or at.get('org.gradle.category', 'library') != 'library':
            continue
        if 'org.gradle.docstype' in at:
            continue
        plat, env = at.get('org.jetbrains.kotlin.platform.type'), at.get('org.gradle.jvm.environment')
        s = 3 if (plat == 'androidJvm' or env == 'android') else 2 if plat == 'jvm' or env == 'standard-jvm' else 1
        if s > score:
            best, score = var, s
    return best


def version_of(spec):
    return (spec.get('strictly') or spec.get('requires') or spec.get('prefers') or '').strip('[]()').split(',')[0]


info = {}   # (g,a,v) -> dict(deps, constraints, redirect, ext)


def available_versions(g, a):
    meta = os.path.join(REPO, *g.split('.'), a, 'maven-metadata-central.xml')
    if not os.path.exists(meta):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dartifact=%s:%s:RELEASE:pom' % (g, a),
                        '-Dtransitive=false'], capture_output=True, cwd=tempfile.gettempdir())
    if not os.path.exists(meta):
        return []
    return re.findall(r'<version>([^<]+)</version>', open(meta).read())


bumped = {}


def load(level):
    fetch(level, 'pom')
    missing = [c for c in level if not os.path.exists(path(*c, 'pom'))]
    for g, a, v in missing:   # not published on this repository (Maven Central has only some AndroidX versions)
        pre = re.search(r'alpha|beta|rc', v, re.I)
        newer = sorted((x for x in available_versions(g, a)
                        if vkey(x) > vkey(v) and (pre or not re.search(r'alpha|beta|rc', x, re.I))), key=vkey)
        if not newer:
            sys.exit('%s:%s:%s is not published and no newer version is' % (g, a, v))
        bumped[(g, a, v)] = newer[0]
        print('note: %s:%s:%s is not published; using %s' % (g, a, v, newer[0]))
    level = [c for c in level if c not in missing]
    fetch(level, 'pom')
    pinfo = {c: pom_info(*c) for c in level}
    fetch([c for c in level if pinfo[c][2]], 'module')
    for c in level:
        pk, pdeps, has_mod, _, _ = pinfo[c]
        ent = {'deps': pdeps, 'constraints': [], 'redirect': None,
               'ext': 'aar' if pk == 'aar' else 'jar'}
        if has_mod and os.path.exists(path(*c, 'module')):
            var = pick_variant(json.load(open(path(*c, 'module'))))
            if var is None:
                ent['ext'] = None   # no JVM variant (Kotlin common metadata only)
            else:
                if 'available-at' in var:
                    at = var['available-at']
                    ent['redirect'] = (at['group'], at['module'], at['version'])
                    ent['deps'] = [ent['redirect']]
                else:
                    ent['deps'] = [(d['group'], d['module'], version_of(d.get('version', {})))
                                   for d in var.get('dependencies', [])
                                   if d.get('attributes', {}).get('org.gradle.category') not in ('platform', 'enforced-platform')
                                   and version_of(d.get('version', {}))]
                    ent['constraints'] = [(d['group'], d['module'], version_of(d.get('version', {})))
                                          for d in var.get('dependencyConstraints', []) if version_of(d.get('version', {}))]
                    files = [f['name'] for f in var.get('files', [])]
                    ent['ext'] = 'aar' if any(f.endswith('.aar') for f in files) else 'jar' if files else None
        info[c] = ent


def resolve(roots):
    sel = {}
    for g, a, v in roots:
        if vkey(v) > vkey(sel.get((g, a), '0')):
            sel[(g, a)] = v
    while True:
        # walk the graph with the versions selected so far; raise a version when a higher one is asked for
        seen, order, queue, todo, changed = set(), [], [(g, a) for g, a, _ in roots], [], False
        while queue:
            ga = queue.pop(0)
            if ga in seen:
                continue
            c = (ga[0], ga[1], sel[ga])
            if c in bumped:
                sel[ga] = bumped[c]
                changed = True
                c = (ga[0], ga[1], sel[ga])
            if c not in info:
                todo.append(c)
                continue
            seen.add(ga)
            order.append(c)
            for dg, da, dv in info[c]['deps']:
                if vkey(dv) > vkey(sel.get((dg, da), '0')):
                    changed = changed or (dg, da) in sel
                    sel[(dg, da)] = dv
                queue.append((dg, da))
        if todo:
            load(sorted(set(todo)))
            continue
        if changed:
            continue
        for c in order:   # constraints raise versions of modules that are in the graph
            for cg, ca, cv in info[c]['constraints']:
                if (cg, ca) in seen and vkey(cv) > vkey(sel[(cg, ca)]):
                    sel[(cg, ca)] = cv
                    changed = True
        if not changed:
            return order



FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = ('org.robolectric', 'android-all', '15-robolectric-14663667-2')
TYPES = ('attr', 'color', 'dimen', 'drawable', 'id', 'string', 'style', 'bool', 'array')


def write_framework_supplement():
    """API 30-35 public resources that API 29's framework-res.apk lacks, as an 'android' package for aapt -I."""
    out = os.path.join(HERE, 'framework-supplement')
    if os.path.exists(out):
        return
    fetch([ANDROID_ALL], 'jar')
    jar = path(*ANDROID_ALL, 'jar')
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_RES], capture_output=True, text=True).stdout
    old_ids = {int(m.group(1), 16) for m in re.finditer(r'spec resource (0x[0-9a-f]+) android:\S+: flags=0x40000000', dump)}
    counts = {}
    for m in re.finditer(r'^\s+type (\d+) configCount=\d+ entryCount=(\d+)', dump, re.M):
        counts[int(m.group(1)) + 1] = max(counts.get(int(m.group(1)) + 1, 0), int(m.group(2)))
    new = []
    for t in TYPES:
        javap = subprocess.run(['javap', '-cp', jar, '-constants', 'android.R$' + t], capture_output=True, text=True).stdout
        for n, i in re.findall(r'public static final int (\w+) = (-?\d+);', javap):
            if int(i) not in old_ids:
                new.append((t, n.replace('_', '.') if t == 'style' else n, int(i)))
    for t in TYPES:   # the supplement must not have fewer entries of a type than framework-res, or aapt hides the rest
        ids = [i for tt, _, i in new if tt == t]
        if ids and (max(ids) & 0xffff) + 1 < counts.get((ids[0] >> 16) & 0xff, 0):
            new.append((t, 'zz_supplement_pad', (ids[0] & 0xffff0000) | (counts[(ids[0] >> 16) & 0xff] - 1)))
    body = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#0000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
            'drawable': '<drawable name="%s">#0000</drawable>', 'id': '<item type="id" name="%s"/>',
            'string': '<string name="%s"></string>', 'style': '<style name="%s" parent=""/>',
            'bool': '<bool name="%s">false</bool>', 'array': '<array name="%s"/>'}
    lines = [(body[t] % n).replace('<attr name="lStar"/>', '<attr name="lStar" format="float"/>') for t, n, _ in new]
    lines += ['<public type="%s" name="%s" id="0x%08x"/>' % (t, n, i) for t, n, i in new]
    os.makedirs(os.path.join(out, 'res', 'values'))
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by lock.py: public framework resources of API 30-35'
                ' (android-all 15), placeholders for aapt only -->\n<resources>\n' + ''.join('  %s\n' % l for l in lines) + '</resources>\n')
    print('%d framework resources written to %s' % (len(new), out))


def main():
    write_framework_supplement()
    roots = []
    for line in open(ROOTS):
        line = line.split('#')[0].strip()
        if line:
            roots.append(tuple(line.split(':')))
    lines = []
    for g, a, v in resolve(roots):
        ent = info[(g, a, v)]
        if ent['redirect'] or ent['ext'] is None:
            continue      # multiplatform root (its -android/-jvm target is listed instead) or a module with no files
        t = '' if ent['ext'] == 'jar' else '<type>aar</type>'
        lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                     '</exclusions></dependency>' % (g, a, v, t))
    pom = open(POM).read()
    a, b = pom.index('<!-- BEGIN LOCK'), pom.index('<!-- END LOCK -->')
    a = pom.index('\n', a) + 1
    pom = pom[:a] + '\n'.join(lines) + '\n    ' + pom[b:]
    open(POM, 'w').write(pom)
    print('%d artifacts written to %s' % (len(lines), POM))


if __name__ == '__main__':
    main()
