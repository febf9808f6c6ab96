/*
 * Merges per-part percentages into one weighted average and passes it to an observer only when it
 * changes. Each part gets its own setter, which writes its slot and triggers the recomputation.
 */
package _a._a._a._c;

/**
 * Combines the progress of several weighted parts into one total that is reported to an observer.
 */
public class WeightedProgress {
	/** The progress of each part. */
	final int[] partProgress;

	final int[] weights;

	final ValueSetter observer;

	/**
	 * Starts at -1 so the first update always reports, even a total of 0.
	 */
	int reported = -1;

	public WeightedProgress(final ValueSetter observer, final int[] weights) {
		this.observer = observer;
		this.weights = weights;
		this.partProgress = new int[weights.length];
	}

	/** Returns the setter that updates the progress of the part at {@code index}. */
	public ValueSetter getPartSetter(final int index) {
		return new ArraySlotSetter(this, index);
	}

	/** Recomputes the weighted total and reports it when it changed. */
	synchronized void update() {
		long done = 0;
		long total = 0;
		for (int i = 0; i < weights.length; i++) {
			done += (long) partProgress[i] * weights[i];
			total += weights[i];
		}
		// Integer average: parts at 100 and 50 with weights 3 and 1 give 350 / 4 = 87; a total
		// weight of zero reports 0.
		final int progress = total == 0 ? 0 : (int) (done / total);
		if (progress != reported) {
			reported = progress;
			observer.set(progress);
		}
	}
}
