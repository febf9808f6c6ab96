package _a._a._a._f;

import _a._a._a._c._j;
import _a._a._a._c._l;
import _a._a._a._h;

import java.io.File;

final class ExpireAction implements _l {

	final long maxAge;

	ExpireAction(long maxAge) {
		this.maxAge = maxAge;
	}

	@Override
	public void _a(File f) {
		File baseFile = CacheCleaner.toBase(f);
		File ok = CacheCleaner.toMarked(f);

		// Both present: remove them once the marker has expired.
		// Only the base present: remove the base. Base missing: remove the marker.
		if (baseFile.exists() && ok.exists()) {
			if (CacheCleaner.isExpired(ok, maxAge)) {
				_j._a(ok);
				_j._a(baseFile);
			}
		} else if (baseFile.exists()) {
			_j._a(baseFile);
		} else {
			_j._a(ok);
		}

		File parent = f.getParentFile();
		if (parent != null) {
			String[] list = parent.list();
			if (list != null && list.length == 0) {
				_j._a(parent);
			}
		}
		if(_h._a_3) {
			CacheCleaner.mode++;
		}
	}

}
