/*
 * Builds section ranges over the filter editor adapter's items once, in the constructor. Each item
 * whose UI control type is Unknown starts a section labelled with its name, and the section runs
 * up to the item before the next such header. Sections get ids 0, 1, 2… in order, so an id is also
 * the section's list index.
 */
package com.ixlevex.android.ui;

import android.widget.SectionIndexer;

import com.ixlevex.android.adapters.FiltersEditorAdapter;
import com.ixlevex.android.model.Filter;

import java.util.ArrayList;

public class FilterSectionsIndexer implements SectionIndexer {

    FiltersEditorAdapter adapter;

    /**
     * Example: header A at 0, filters at 1–3, header B at 4, filters at 5–6 give (0, 0..3, "A")
     * and (1, 4..6, "B"); items before the first header fall in no section.
     */
    private ArrayList<SectionInfoHolder> sections = new ArrayList<>();

    public FilterSectionsIndexer(FiltersEditorAdapter adapter) {
        this.adapter = adapter;

        int n = adapter.getCount();
        // Starts at -1 so that the first header gets id 0.
        int sectionType = -1;
        SectionInfoHolder currentSection = null;
        for (int i = 0;i < n; i++) {
            Filter filter = adapter.getItem(i);
            Filter.FilterUiControlType type = filter.getUiControlType();

            if (type == Filter.FilterUiControlType.FilterUiControl_Unknown) {

                // A new header closes the open section at the item just before it.
                if (currentSection != null) {
                    currentSection.lastPosition = (i - 1);
                    sections.add(currentSection);
                }

                sectionType++;
                currentSection = new SectionInfoHolder(sectionType, i, i, filter.getName());

            }

        }

        // Closes the last section at the final item; with no headers at all, the list stays empty.
        if (currentSection != null) {
            currentSection.lastPosition = n - 1;
            sections.add(currentSection);
        }

    }

    @Override
    public Object[] getSections() {

        // Indexed by section type; one slot per section.
        String[] result = new String[sections.size()];

        for (SectionInfoHolder section:sections) {
            // The type equals the list index, so every slot is filled.
            result[section.type] = section.sectionLabel;
        }

        return result;

    }

    @Override
    public int getPositionForSection(int sectionId) {
        // An id past the end gives position 0 instead of throwing.
        if (sectionId < sections.size()) {
            return sections.get(sectionId).firstPosition;
        } else {
            return 0;
        }
    }

    @Override
    public int getSectionForPosition(int position) {

        for (SectionInfoHolder section:sections) {
            if (section.firstPosition <= position && position <= section.lastPosition) {
                return section.type;
            }
        }

        // Positions in no section, such as items before the first header, map to section 0.
        return 0;

    }

    public String getLabelForSection(int sectionId) {
        if (sectionId < sections.size()) {
            return sections.get(sectionId).sectionLabel;
        } else {
            return "";
        }
    }

    private class SectionInfoHolder {

        int type;
        int firstPosition;
        int lastPosition;
        String sectionLabel;

        SectionInfoHolder(int type, int firstPosition, int lastPosition, String sectionLabel) {
            this.type = type;
            this.firstPosition = firstPosition;
            this.lastPosition = lastPosition;
            this.sectionLabel = sectionLabel;
        }
    }
}
