/*
 * Mutable record of one time span: start, end and duration times, a maximum, an average and an
 * integer total, exposed both as public fields and through getters and setters. compareTo orders
 * instances by totalValue, ascending.
 */
package cc.rallatec.hardboiled.doctor.bean;

public class EdBean implements Comparable<EdBean> {
    public double average = 0.0;
    public long startTime = 0;
    public double maxValue = 0.0;
    public long endTime = 0;
    public int totalValue = 0;
    public long durationTime = 0;

    public double getAverage() {
        return average;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    /**
     * The int overload widens into the double field, so setAverage(3) stores 3.0.
     */
    public void setAverage(int average) {
        this.average = average;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public int compareTo(EdBean o) {
        // Returns the difference of the totals, and its sign gives the order: totals 5 and 8 give
        // -3, so this instance sorts first.
        return this.getTotalValue() - o.getTotalValue();
    }
}
