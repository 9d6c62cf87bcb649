#!/usr/bin/env python3
"""Writes the binding classes of com.ixnotia.dlna.client.databinding into OUT (generate-sources), as the Android
build makes them from the layouts: python3 src/build/bindings.py OUT
A layout whose root has android:tag="layout/<name>_0" gets <Name>Binding (a field per view with an id, in document
order, typed by its tag), <Name>BindingImpl (the ids mapped to indexes 1.., nothing to bind) and the Land, Sw600dp
and Sw720dp variants DataBinderMapperImpl names, which only extend the Impl."""
import glob, os, shutil, sys, xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
PKG = 'com.ixnotia.dlna.client.databinding'
FRAMEWORK = {'View': 'android.view', 'ViewStub': 'android.view', 'WebView': 'android.webkit'}
out = os.path.join(sys.argv[1], *PKG.split('.'))
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)


def camel(s, first):
    parts = [p for p in s.split('_') if p]
    return ''.join(p[0].upper() + p[1:] if i or first else p for i, p in enumerate(parts))


def imports(names):
    groups = [sorted(n for n in names if n.split('.')[0] == g) for g in ('android', 'androidx')]
    groups.append(sorted(n for n in names if n.split('.')[0] not in ('android', 'androidx')))
    return '\n\n'.join('\n'.join('import %s;' % n for n in g) for g in groups if g)


def write(cls, text):
    with open(os.path.join(out, cls + '.java'), 'w') as f:
        f.write('package %s;\n\n%s' % (PKG, text))


BINDING = '''%(imports)s

public abstract class %(B)s extends ViewDataBinding {
%(fields)s
  protected %(B)s(Object _bindingComponent, View _root, int _localFieldCount%(params)s) {
    super(_bindingComponent, _root, _localFieldCount);
%(assigns)s  }

  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<%(B)s>inflateInternal(inflater, R.layout.%(L)s, root, attachToRoot, component);
  }

  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<%(B)s>inflateInternal(inflater, R.layout.%(L)s, null, false, component);
  }

  public static %(B)s bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static %(B)s bind(@NonNull View view, @Nullable Object component) {
    return (%(B)s)bind(component, view, R.layout.%(L)s);
  }
}
'''
IMPL = '''%(imports)s

public class %(B)sImpl extends %(B)s {
%(ids)s
  public %(B)sImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, %(count)d, null, %(map)s));
  }

  private %(B)sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0%(casts)s);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
'''
VARIANT = '''import android.view.View;

import androidx.databinding.DataBindingComponent;

public class %(B)s%(V)sImpl extends %(B)sImpl {
  public %(B)s%(V)sImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
'''

count = 0
for f in sorted(glob.glob('src/main/res/layout/*.xml')):
    name = os.path.basename(f)[:-4]
    root = ET.parse(f).getroot()
    if root.get(A + 'tag') != 'layout/%s_0' % name:
        continue
    views, seen = [], set()  # (type, field, id) of each view with a new id below the root
    for e in root.iter():
        i = (e.get(A + 'id') or '').split('/')[-1]
        if e is not root and i and i not in seen and e.tag not in ('include', 'merge', 'fragment'):
            seen.add(i)
            views.append((e.tag if '.' in e.tag else FRAMEWORK.get(e.tag, 'android.widget') + '.' + e.tag, camel(i, False), i))
    types = {t for t, _, _ in views}
    simple = lambda t: t.split('.')[-1]
    d = dict(B=camel(name, True) + 'Binding', L=name, count=len(views) + 1)
    d['imports'] = imports(types | {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
                                    'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
                                    'androidx.databinding.DataBindingUtil', 'androidx.databinding.ViewDataBinding',
                                    'com.ixnotia.dlna.client.R'})
    d['fields'] = ''.join('  public final %s %s;\n\n' % (simple(t), v) for t, v, _ in views) or '\n'
    d['params'] = ''.join(',\n      %s %s' % (simple(t), v) for t, v, _ in views)
    d['assigns'] = ''.join('    this.%s = %s;\n' % (v, v) for _, v, _ in views)
    write(d['B'], BINDING % d)
    d['imports'] = imports(types | {'android.view.View', 'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
                                    'androidx.databinding.DataBindingComponent'} |
                           ({'android.util.SparseIntArray', 'com.ixnotia.dlna.client.R'} if views else set()))
    d['ids'] = ('  private static final SparseIntArray sViewsWithIds = new SparseIntArray();\n  static {\n%s  }\n' %
                ''.join('    sViewsWithIds.put(R.id.%s, %d);\n' % (i, n + 1) for n, (_, _, i) in enumerate(views))
                if views else '')
    d['map'] = 'sViewsWithIds' if views else 'null'
    d['casts'] = ''.join(',\n        (%s) bindings[%d]' % (simple(t), n + 1) for n, (t, _, _) in enumerate(views))
    write(d['B'] + 'Impl', IMPL % d)
    for d['V'] in ('Land', 'Sw600dp', 'Sw720dp'):
        write(d['B'] + d['V'] + 'Impl', VARIANT % d)
    count += 1
print('%d layouts, %d binding classes' % (count, count * 5))
