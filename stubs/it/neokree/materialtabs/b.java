// Stand-in for the tab strip library's tab listener (short names kept).
package it.neokree.materialtabs;

public interface b {

    // Another tab event; this stand-in never sends it.
    void a(a tab);

    // A tab was tapped and selected.
    void b(a tab);

    // Another tab event; this stand-in never sends it.
    void c(a tab);
}
