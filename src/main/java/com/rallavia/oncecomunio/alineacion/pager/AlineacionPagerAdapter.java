package com.rallavia.oncecomunio.alineacion.pager;

import android.support.v4.app.ae;
import android.support.v4.app.p;
import android.support.v4.app.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are returned in the order addPage received them, so that order must match the titles: 0
 * Titulares, 1 Suplentes, 2 No convocados.
 */
public class AlineacionPagerAdapter extends ae {

    private List<p> pages;

    public AlineacionPagerAdapter(x fm) {
        super(fm);
        pages = new ArrayList();
    }

    public void addPage(p page){
        pages.add(page);
    }

    @Override
    public p a(int position) {
        return pages.get(position);
    }

    @Override
    public int b() {
        return pages.size();
    }

    @Override
    public CharSequence c(int position) {
        // Any position beyond 2 gets an empty title.
        String title = "";
        switch(position){
            case 0:
                title = "Titulares";
                break;
            case 1:
                title = "Suplentes";
                break;
            case 2:
                title = "No convocados";
                break;
        }
        return title;
    }
}
