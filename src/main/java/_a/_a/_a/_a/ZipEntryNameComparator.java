/*
 * Orders ZipEntry objects by name, compared lexicographically; compare casts both arguments, so
 * any other type throws ClassCastException.
 */
package _a._a._a._a;

import java.util.Comparator;
import java.util.zip.ZipEntry;

final class ZipEntryNameComparator implements Comparator
{
	public int compareEntries(ZipEntry a, ZipEntry b)
	{
		return a.getName().compareTo(b.getName());
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareEntries((ZipEntry) o1, (ZipEntry) o2);
	}
}
