package _a._a._a._f;

import _a._a._a._c.FileUtils;
import _a._a._a._c.FileConsumer;
import _a._a._a.Log;

import java.io.File;

final class ExpireAction implements FileConsumer {

	final long maxAge;

	ExpireAction(long maxAge) {
		this.maxAge = maxAge;
	}

	@Override
	public void accept(File f) {
		File baseFile = CacheCleaner.toBase(f);
		File ok = CacheCleaner.toMarked(f);

		// Both present: remove them once the marker has expired.
		// Only the base present: remove the base. Base missing: remove the marker.
		if (baseFile.exists() && ok.exists()) {
			if (CacheCleaner.isExpired(ok, maxAge)) {
				FileUtils.delete(ok);
				FileUtils.delete(baseFile);
			}
		} else if (baseFile.exists()) {
			FileUtils.delete(baseFile);
		} else {
			FileUtils.delete(ok);
		}

		File parent = f.getParentFile();
		if (parent != null) {
			String[] list = parent.list();
			if (list != null && list.length == 0) {
				FileUtils.delete(parent);
			}
		}
		if(Log._a_3) {
			CacheCleaner.mode++;
		}
	}

}
