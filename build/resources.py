#!/usr/bin/env python3
"""Compiles src/main/res with Debian's aapt into target/resources.ap_ for Robolectric.

The hand-written R.java stays the app's R class: res/values/public.xml is made from it, so every
resource that exists gets the id written there. aapt 1 wants attr as type 0x01, where R.java has
anim, so attr and anim change places for aapt and are swapped back in everything it writes.
Also puts the classes of the AARs that Maven copied to target/aars on the class path.
"""
import glob, os, re, shutil, struct, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANIM, ATTR = 0x7f01, 0x7f04
REFERENCES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute and their dynamic forms


def swap(v):
    high = v >> 16
    return (ATTR << 16 | v & 0xffff) if high == ANIM else (ANIM << 16 | v & 0xffff) if high == ATTR else v


def word(buf, off):
    struct.pack_into('<I', buf, off, swap(struct.unpack_from('<I', buf, off)[0]))


def value(buf, off):
    if buf[off + 3] in REFERENCES:
        word(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def swap_type_names(buf, pool):
    count, _, flags, strings = struct.unpack_from('<IIII', buf, pool + 8)
    offsets = struct.unpack_from('<%dI' % count, buf, pool + 28)
    width = 4 if flags & 0x100 else 8  # four characters in UTF-8 or UTF-16
    a, b = (pool + strings + offsets[i] + 2 for i in (0, 3))
    buf[a:a + width], buf[b:b + width] = buf[b:b + width], buf[a:a + width]


def patch_arsc(buf):
    for package, kind, header, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind != 0x0200:
            continue
        type_strings = package + struct.unpack_from('<I', buf, package + 268)[0]
        for off, kind, header, size in chunks(buf, package + header, package + size):
            if off == type_strings:
                swap_type_names(buf, off)
            if kind in (0x0201, 0x0202) and buf[off + 8] in (1, 4):
                buf[off + 8] = 5 - buf[off + 8]
            if kind != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', buf, off + 12)
            for i in range(count):
                entry = struct.unpack_from('<I', buf, off + header + 4 * i)[0]
                if entry == 0xffffffff:
                    continue
                entry += off + entries
                entry_size, flags = struct.unpack_from('<HH', buf, entry)
                if not flags & 1:
                    value(buf, entry + entry_size)
                    continue
                word(buf, entry + 8)  # parent
                item = entry + entry_size
                for _ in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                    word(buf, item)
                    value(buf, item + 4)
                    item += 12


def patch_xml(buf):
    for off, kind, header, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind == 0x0180:  # resource map
            for p in range(off + header, off + size, 4):
                word(buf, p)
        elif kind == 0x0102:  # start element
            start, attr_size, count = struct.unpack_from('<HHH', buf, off + header + 8)
            for i in range(count):
                value(buf, off + header + start + i * attr_size + 12)
        elif kind == 0x0104:  # text
            value(buf, off + header + 4)


def public_xml(res):
    defined = set()
    for path in glob.glob(os.path.join(res, '*/*')):
        kind = os.path.basename(os.path.dirname(path)).split('-')[0]
        text = open(path, errors='ignore').read() if path.endswith('.xml') else ''
        if kind == 'values':
            defined.update(re.findall(r'<(array|string|style|color|dimen)\s+name="([\w.]+)"', text))
        else:
            defined.add((kind, os.path.basename(path).split('.')[0]))
        defined.update(('id', name) for name in re.findall(r'@\+id/(\w+)', text))
    r_java = open(os.path.join(ROOT, 'src/main/java/com/elvotix/saksafon/R.java')).read()
    lines = []
    for kind, body in re.findall(r'class (\w+) \{(.*?)\n    \}', r_java, re.S):
        for name, number in re.findall(r'public static int (\w+) = (\d+);', body):
            if (kind, name) in defined:
                if kind == 'id':
                    lines.append('<item type="id" name="%s"/>' % name)
                lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap(int(number))))
    with open(os.path.join(res, 'values/public.xml'), 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))


def main():
    res = os.path.join(TARGET, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), res)
    public_xml(res)
    sources, packages = ['-S', res], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars/*.aar'))):
        unpacked = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked)
        if os.path.exists(os.path.join(unpacked, 'classes.jar')):
            with zipfile.ZipFile(os.path.join(unpacked, 'classes.jar')) as z:
                z.extractall(os.path.join(TARGET, 'classes'))
        if glob.glob(os.path.join(unpacked, 'res/*/*')):
            sources += ['-S', os.path.join(unpacked, 'res')]
            manifest = open(os.path.join(unpacked, 'AndroidManifest.xml')).read()
            packages.append(re.search(r'package="([\w.]+)"', manifest).group(1))
    gen = os.path.join(TARGET, 'generated-sources/aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, *sources,
                    '-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-J', gen,
                    '-F', apk + '.aapt'], check=True)
    os.remove(os.path.join(gen, 'com/elvotix/saksafon/R.java'))
    for path in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
        text = open(path).read()
        text = re.sub(r'0x7f0[14][0-9a-f]{4}', lambda m: '0x%08x' % swap(int(m.group(), 16)), text)
        open(path, 'w').write(text)
    with zipfile.ZipFile(apk + '.aapt') as source, zipfile.ZipFile(apk, 'w') as out:
        for info in source.infolist():
            data = bytearray(source.read(info))
            if info.filename == 'resources.arsc':
                patch_arsc(data)
            elif info.filename.endswith('.xml'):
                patch_xml(data)
            out.writestr(info, bytes(data))
    config = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.elvotix.saksafon\n'
                % (MANIFEST, apk))


main()
