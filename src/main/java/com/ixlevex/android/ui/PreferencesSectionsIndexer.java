/*
 * Implements Android's SectionIndexer over a PreferencesEditorAdapter by scanning its rows once at
 * construction. A row whose first filter, or else its second, has UI control type Unknown is a
 * section header; each section runs from its header to the row before the next header, or to the
 * last row. Sections are numbered 0, 1, 2 in order, so a section's type equals its index in the
 * list. The table is not refreshed, so a new indexer is needed whenever the adapter's rows change.
 */
package com.ixlevex.android.ui;

import android.widget.SectionIndexer;

import com.ixlevex.android.adapters.PreferencesEditorAdapter;
import com.ixlevex.android.adapters.PreferencesItemWrapper;
import com.ixlevex.android.model.Filter;

import java.util.ArrayList;

public class PreferencesSectionsIndexer implements SectionIndexer {
    
    PreferencesEditorAdapter adapter;
    private ArrayList<SectionInfoHolder> sections = new ArrayList<SectionInfoHolder>();

    /**
     * One section's row span, numbered type, and the header labels; hasTwoColumnsLayout is never
     * assigned here and keeps its false default.
     */
    public class SectionInfoHolder {
        public int type;
        public int firstPosition;
        public int lastPosition;
        public String firstSectionLabel;
        public String secondSectionLabel;
        public boolean hasTwoColumnsLayout;

        SectionInfoHolder(int type, int firstPosition, int lastPosition, String firstSectionLabel, String secondSectionLabel) {
            this.type = type;
            this.firstPosition = firstPosition;
            this.lastPosition = lastPosition;
            this.firstSectionLabel = firstSectionLabel;
            this.secondSectionLabel = secondSectionLabel;
        }
    }

    /**
     * For headers at rows 0 and 4 among 7 rows, this yields type 0 spanning rows 0 to 3 and type 1
     * spanning rows 4 to 6; rows before the first header fall in no section.
     */
    public PreferencesSectionsIndexer(PreferencesEditorAdapter adapter) {
        this.adapter = adapter;
        int elementsCount = adapter.getCount();
        SectionInfoHolder currentSectionInfo = null;
        int currentType = -1;
        int position = 0;
        for(; position < elementsCount; position++) {
            PreferencesItemWrapper item = (PreferencesItemWrapper) adapter.getItem(position);
            // Expects every row to hold at least one filter, preferring the first.
            Filter filter = item.getFirstFilter() != null ? item.getFirstFilter() : item.getSecondFilter();
            if(filter.getUiControlType() == Filter.FilterUiControlType.FilterUiControl_Unknown) {
                if(currentSectionInfo != null) {
                    currentSectionInfo.lastPosition = position - 1;
                    sections.add(currentSectionInfo);
                }
                currentType++;
                String firstSectionLabel = item.getFirstFilter() != null ? item.getFirstFilter().getName() : null;
                String secondSectionLabel = item.getSecondFilter() != null ? item.getSecondFilter().getName() : null;
                currentSectionInfo = new SectionInfoHolder(currentType, position, position, firstSectionLabel, secondSectionLabel);
            }
        }
        // Closes the last open section at the final row, since no following header does it in the
        // loop.
        if(currentSectionInfo != null) {
            currentSectionInfo.lastPosition = position - 1;
            sections.add(currentSectionInfo);
        }
    }

    /**
     * Returns null for an index past the end.
     */
    public SectionInfoHolder getMetaForSection(int section) {
        SectionInfoHolder result = null;
        if(section < sections.size()) {
            result = sections.get(section);
        }
        return result;
    }

    public Object[] getSections() {
        // Indexed by section type; one slot per section.
        String[] result = new String[sections.size()];
        for(SectionInfoHolder holder : sections) {
            // Joins both labels with no separator, so "Diets" and "Allergies" give
            // "DietsAllergies"; a missing label is formatted as "null".
            result[holder.type] = String.format("%s%s", holder.firstSectionLabel, holder.secondSectionLabel);
        }
        return result;
    }

    /**
     * An out-of-range section maps to row 0.
     */
    public int getPositionForSection(int section) {
        int result = 0;
        if(section < sections.size()) {
            SectionInfoHolder holder = sections.get(section);
            result = holder.firstPosition;
        }
        return result;
    }

    /**
     * Linear scan over sections; a position outside every span, such as a row before the first
     * header, reports section 0.
     */
    public int getSectionForPosition(int position) {
        int result = 0;
        for(SectionInfoHolder holder : sections) {
            if(holder.firstPosition <= position && position <= holder.lastPosition) {
                result = holder.type;
                break;
            }
        }
        return result;
    }
}
