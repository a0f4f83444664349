/*
 * Scrapes a web page with htmlparser and turns its images, links and table cells into lists of
 * players and community users. The constructor stores the URL in a static field. Every static
 * locator method reads that field, parses the page again, and returns the elements that match one
 * tag name plus one exact attribute value. Each public list method calls one or two locators,
 * gathers the wanted descendant tags from the results, and reads them by position or by image
 * attributes. A parse error while gathering is printed, and the method goes on with whatever it
 * collected before the error.
 */
package app.scraper;

import android.util.Pair;

import com.rallavia.oncecomunio.comunidad.model.UserComunidad;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.beans.FilterBean;
import org.htmlparser.filters.AndFilter;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.util.NodeIterator;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class PlayerParser {
    /**
     * Static, so every instance and all static locators share one URL. The latest constructor call
     * sets it, and a locator called before any instance is built uses null.
     */
    private static String baseUrl;

    public PlayerParser(String htmlUrl) {
        baseUrl = htmlUrl;
    }

    /**
     * Builds players from the images in the tablecontent03 tables, marking a player titular when
     * the same trimmed name and id also appear among the cellspacing=4 table images. It then
     * appends the lineup pairs left over. Example: the spaced tables show (A,7) and (B,9), and the
     * content tables show (A,7) and (C,3). The result is A titular, C not titular, then B from the
     * leftover loop.
     */
    public List<Jugador> getPlayers() {
        List<Jugador> players = new ArrayList<>();
        List<Pair<String,String>> lineupPlayers = new ArrayList<Pair<String,String>>();

        NodeList tablecontentTables = getTablecontentTables();
        NodeList spacedTables = getSpacedTables();

        NodeList spacedTablesImages = new NodeList();
        NodeList allImages = new NodeList();
        NodeFilter imagesFilter = new TagNameFilter("IMG");
        // If one table throws, the rest are skipped, but the images already collected are still
        // read below.
        try {
            for (NodeIterator e = spacedTables.elements(); e.hasMoreNodes(); ) {
                Node t = e.nextNode();
                t.collectInto(spacedTablesImages, imagesFilter);
            }
        } catch (ParserException pe) {
            pe.printStackTrace();
        }
        for (int i=0; i<spacedTablesImages.size(); i++) {
            Node image = spacedTablesImages.elementAt(i);
            ImageTag imageTag = new ImageTag();
            // Only ImageTag nodes are read; the placeholder ImageTag built just above is always
            // replaced by the cast.
            if (image instanceof ImageTag) {
                imageTag = (ImageTag) image;
                // Trimming here and in the second loop lets the same player's ALT text match even
                // with different surrounding whitespace.
                String playerName = imageTag.getAttribute("ALT").trim();
                String src = imageTag.getAttribute("SRC");
                // The first digit run in SRC is the player id, so "img/23_big.png" gives "23".
                // Images whose SRC has no digit are skipped.
                Pattern number = Pattern.compile("\\d+");
                Matcher n = number.matcher(src);
                if (n.find()) {
                    String playerId = n.group();
                    lineupPlayers.add(new Pair<String, String>(playerName, playerId));
                }
            }
        }

        try {
            for (NodeIterator e = tablecontentTables.elements(); e.hasMoreNodes(); ) {
                Node t = e.nextNode();
                t.collectInto(allImages, imagesFilter);
            }
        } catch (ParserException pe) {
            pe.printStackTrace();
        }
        // Every content-table image with a digit in SRC becomes a player. If the same player
        // appears twice, there are two entries, and only the first can consume a single lineup
        // match.
        for (int i=0; i<allImages.size(); i++) {
            Node image = allImages.elementAt(i);
            ImageTag imageTag = new ImageTag();
            if (image instanceof ImageTag) {
                imageTag = (ImageTag) image;
                String playerName = imageTag.getAttribute("ALT").trim();
                String src = imageTag.getAttribute("SRC");
                Pattern number = Pattern.compile("\\d+");
                Matcher n = number.matcher(src);
                if (n.find()) {
                    String playerId = n.group();
                    Pair<String, String> pair = new Pair<>(playerName, playerId);
                    // Pair equality compares both name and id, and remove drops only one
                    // match. Whatever remains afterwards was seen only in the spaced tables, plus
                    // any surplus duplicates from them.
                    boolean titular = lineupPlayers.remove(pair);
                    // The flag is true when the same name and id also appeared in a spaced
                    // table.
                    players.add(new Jugador(playerName, titular, Integer.parseInt(playerId)));
                }
            }
        }

        // players found only in the spaced tables
        ListIterator<Pair<String,String>> playerListIterator = lineupPlayers.listIterator();
        while (playerListIterator.hasNext()) {
            Pair<String,String> player = playerListIterator.next();
            String playerName = player.first;
            String playerId = player.second;
            // The id is a digit run, so parseInt fails only when the run is longer than the int
            // range allows, throwing NumberFormatException out of the method.
            players.add(new Jugador(playerName, true, true, Integer.parseInt(playerId)));
        }
        return players;
    }

    /**
     * Reads only the spaced-table images and marks every player true, keeping duplicates. No
     * content table is read, so the page is parsed once instead of twice.
     */
    public List<Jugador> getSimplePlayers() {
        List<Jugador> players = new ArrayList<Jugador>();

        NodeList spacedTables = getSpacedTables();

        NodeList allImages = new NodeList();
        NodeFilter imagesFilter = new TagNameFilter("IMG");
        try {
            for (NodeIterator e = spacedTables.elements(); e.hasMoreNodes(); ) {
                Node t = e.nextNode();
                t.collectInto(allImages, imagesFilter);
            }
        } catch (ParserException pe) {
            pe.printStackTrace();
        }
        for (int i=0; i<allImages.size(); i++) {
            Node image = allImages.elementAt(i);
            ImageTag imageTag = new ImageTag();
            if (image instanceof ImageTag) {
                imageTag = (ImageTag) image;
                String playerName = imageTag.getAttribute("ALT").trim();
                String src = imageTag.getAttribute("SRC");
                Pattern number = Pattern.compile("\\d+");
                Matcher n = number.matcher(src);
                if (n.find()) {
                    String playerId = n.group();
                    players.add(new Jugador(playerName, true, Integer.parseInt(playerId)));
                }
            }
        }
        return players;
    }

    /**
     * Returns TABLE elements whose class attribute equals tablecontent03 exactly; a class list
     * that holds other names as well does not match.
     */
    public static NodeList getTablecontentTables() {
        NodeFilter tableTag =  new TagNameFilter();
        ((TagNameFilter)tableTag).setName("TABLE");
        NodeFilter attributeFilter = new HasAttributeFilter();
        ((HasAttributeFilter)attributeFilter).setAttributeName("class");
        ((HasAttributeFilter)attributeFilter).setAttributeValue("tablecontent03");
        NodeFilter[] filters = {tableTag, attributeFilter};
        NodeFilter andFilter = new AndFilter();
        ((AndFilter)andFilter).setPredicates(filters);
        NodeFilter[] beanFilters = { andFilter };
        FilterBean filterBean = new FilterBean();
        filterBean.setFilters(beanFilters);
        filterBean.setURL(baseUrl);
        return filterBean.getNodes();
    }

    /**
     * Matches tables whose cellspacing is exactly "4"; getPlayers treats the images inside them as
     * the lineup.
     */
    public static NodeList getSpacedTables() {
        NodeFilter tableTag =  new TagNameFilter();
        ((TagNameFilter)tableTag).setName("TABLE");
        NodeFilter attributeFilter = new HasAttributeFilter();
        ((HasAttributeFilter)attributeFilter).setAttributeName("cellspacing");
        ((HasAttributeFilter)attributeFilter).setAttributeValue("4");
        NodeFilter[] filters = {tableTag, attributeFilter};
        NodeFilter andFilter = new AndFilter();
        ((AndFilter)andFilter).setPredicates(filters);
        NodeFilter[] beanFilters = { andFilter };
        FilterBean filterBean = new FilterBean();
        filterBean.setFilters(beanFilters);
        filterBean.setURL(baseUrl);
        return filterBean.getNodes();
    }

    /**
     * Overwrites href for each link in turn, so it returns the HREF of the last A tag inside the
     * contenttext divs in document order, or null when there is none.
     */
    public String getLastLinkHref() {
        String href = null;
        NodeList contentDivs = getContentDivs();
        NodeList allLinks = new NodeList();
        NodeFilter linkFilter = new TagNameFilter("A");
        try {
            for (NodeIterator e = contentDivs.elements(); e.hasMoreNodes(); ) {
                Node t = e.nextNode();
                t.collectInto(allLinks, linkFilter);
            }
        } catch (ParserException pe) {
            pe.printStackTrace();
        }
        for (int i=0; i<allLinks.size(); i++) {
            Node pLink = allLinks.elementAt(i);
            LinkTag linkTag = new LinkTag();
            if (pLink instanceof LinkTag) {
                linkTag = (LinkTag) pLink;
                href = linkTag.getAttribute("HREF");
            }
        }
        return href;
    }

    /**
     * Returns DIV elements whose class equals contenttext; getLastLinkHref looks for links only
     * inside these.
     */
    public static NodeList getContentDivs() {
        NodeFilter divTag =  new TagNameFilter();
        ((TagNameFilter)divTag).setName("DIV");
        NodeFilter attributeFilter = new HasAttributeFilter();
        ((HasAttributeFilter)attributeFilter).setAttributeName("class");
        ((HasAttributeFilter)attributeFilter).setAttributeValue("contenttext");
        NodeFilter[] filters = {divTag, attributeFilter};
        NodeFilter andFilter = new AndFilter();
        ((AndFilter)andFilter).setPredicates(filters);
        NodeFilter[] beanFilters = { andFilter };
        FilterBean filterBean = new FilterBean();
        filterBean.setFilters(beanFilters);
        filterBean.setURL(baseUrl);
        return filterBean.getNodes();
    }

    /**
     * Flattens every TD under the noblocklinks divs into one list and reads it in rows of four:
     * position, name link, points, photo. The else branch takes cells 0 to 3 and turns save on at
     * cell 3 without reading that cell, so the first row starts at cell 4. A user is added only on
     * the photo cell, so a partial row at the end is dropped.
     */
    public List<UserComunidad> getCommunityUsers() {
        // These live outside the loop, so a name cell whose first child is not a link keeps the
        // previous user's href and link text.
        String userHref = null;
        String userLinkText = null;
        int userPoints = 0;
        int userPosition = 0;
        String userPhotoHref = "0";
        List<UserComunidad> users = new ArrayList<>();
        NodeList noblockDivs = getNoBlockLinkDivs();
        NodeList allDataCells = new NodeList();
        NodeFilter cellsFilter = new TagNameFilter("TD");
        try {
            for (NodeIterator e = noblockDivs.elements(); e.hasMoreNodes(); ) {
                Node t = e.nextNode();
                t.collectInto(allDataCells, cellsFilter);
            }
        } catch (ParserException pe) {
            pe.printStackTrace();
        }
        boolean skip = true;
        boolean save = false;
        int index = 0;
        for (int i=0; i<allDataCells.size(); i++) {
            if (save) {
                NodeList nodeList;
                Node dataElement = allDataCells.elementAt(i);
                switch (index) {
                    case 0: // posicion
                        nodeList = dataElement.getChildren();
                        String posString = nodeList.toHtml();
                        // Drops the last character before parsing, so "12." gives 12. Non-numeric
                        // text throws NumberFormatException out of the method.
                        posString = posString.substring(0, posString.length()-1);
                        userPosition = Integer.valueOf(posString);
                        ++index;
                        break;
                    case 1: // nombre
                        LinkTag linkTag = new LinkTag();
                        Node link = dataElement.getFirstChild();
                        // Only a link as the very first child is read; any text node before it,
                        // even whitespace, leaves the fields unchanged.
                        if (link instanceof LinkTag) {
                            linkTag = (LinkTag) link;
                            userHref = linkTag.getAttribute("HREF");
                            userLinkText = linkTag.getLinkText();
                        }
                        ++index;
                        break;
                    case 2: // puntos
                        nodeList = dataElement.getChildren();
                        String pointsString = nodeList.toHtml();
                        // Integer.valueOf does not trim, so whitespace or markup around the number
                        // throws NumberFormatException.
                        userPoints = Integer.valueOf(pointsString);
                        ++index;
                        break;
                    case 3: // foto
                        try {
                            nodeList = dataElement.getChildren();
                            userPhotoHref = nodeList.toHtml();
                        } catch (NullPointerException e) {
                            userPhotoHref = "0";
                        }
                        users.add(new UserComunidad(userPosition, userLinkText, userHref, userPoints, userPhotoHref));
                        // Resetting index starts the next four-cell row; the user values are
                        // overwritten there, not cleared.
                        index = 0;
                        break;
                }
            } else {
                // the first cells are the table header
                skip = i < 3;
                if (!skip)
                    save = true;
            }
        }
        return users;
    }

    /**
     * Returns DIV elements whose class equals noblocklinks; getCommunityUsers reads its table
     * cells from these.
     */
    public static NodeList getNoBlockLinkDivs() {
        NodeFilter divTag =  new TagNameFilter();
        ((TagNameFilter)divTag).setName("DIV");
        NodeFilter attributeFilter = new HasAttributeFilter();
        ((HasAttributeFilter)attributeFilter).setAttributeName("class");
        ((HasAttributeFilter)attributeFilter).setAttributeValue("noblocklinks");
        NodeFilter[] filters = {divTag, attributeFilter};
        NodeFilter andFilter = new AndFilter();
        ((AndFilter)andFilter).setPredicates(filters);
        NodeFilter[] beanFilters = { andFilter };
        FilterBean filterBean = new FilterBean();
        filterBean.setFilters(beanFilters);
        filterBean.setURL(baseUrl);

        return filterBean.getNodes();
    }

    /**
     * Reads the TD cells under the overflow-x:auto; divs in rows of eight: name, skipped, price,
     * value, points, skipped, owner, and a last cell that is never read but adds the player. Cells
     * 0 to 7 go to the else branch, so the first row begins at cell 8. All values stay strings, so
     * no number parsing happens here.
     */
    public List<Jugador> getPlayerRows() {
        String playerName = null;
        String price = null;
        String value = null;
        String points = null;
        String owner = null;
        List<Jugador> players = new ArrayList<>();
        NodeList tableDivs = getScrollDivs();
        NodeList allDataCells = new NodeList();
        NodeFilter cellsFilter = new TagNameFilter("TD");
        try {
            for (NodeIterator e = tableDivs.elements(); e.hasMoreNodes(); ) {
                Node t = e.nextNode();
                t.collectInto(allDataCells, cellsFilter);
            }
        } catch (ParserException pe) {
            pe.printStackTrace();
        }
        boolean skip = true;
        boolean save = false;
        int index = 0;
        for (int i=0; i<allDataCells.size(); i++) {
            if (save) {
                Node dataElement = allDataCells.elementAt(i);
                switch (index) {
                    case 0: // nombre
                        NodeList nodeList = dataElement.getChildren();
                        // Only the name is trimmed; price, value and points keep the raw
                        // cell HTML.
                        playerName = nodeList.toHtml().trim();
                        ++index;
                        break;
                    case 1:
                        ++index;
                        break;
                    case 2: // precio
                        nodeList = dataElement.getChildren();
                        price = nodeList.toHtml();
                        ++index;
                        break;
                    case 3: // valor
                        nodeList = dataElement.getChildren();
                        value = nodeList.toHtml();
                        ++index;
                        break;
                    case 4: // puntos
                        nodeList = dataElement.getChildren();
                        points = nodeList.toHtml();
                        ++index;
                        break;
                    case 5:
                        ++index;
                        break;
                    case 6: // propietario
                        // If reading the cell throws, for example when it has no child list, the
                        // owner stays "Computer".
                        owner = "Computer";
                        try {
                            nodeList = dataElement.getChildren();
                            owner = nodeList.toHtml();
                        } catch (Exception e) { }
                        ++index;
                        break;
                    case 7:
                        // A partial row at the end of the cell list never reaches this case, so it
                        // is dropped.
                        players.add(new Jugador(playerName, price, value, points, owner));
                        index = 0;
                        break;
                }
            } else {
                // the first cells are the table header
                skip = i < 7;
                if (!skip)
                    save = true;
            }

        }
        return players;
    }

    /**
     * The style attribute must be exactly "overflow-x:auto;"; an added space or another
     * declaration in the page stops the match.
     */
    public static NodeList getScrollDivs() {
        NodeFilter divTag =  new TagNameFilter();
        ((TagNameFilter)divTag).setName("DIV");
        NodeFilter attributeFilter = new HasAttributeFilter();
        ((HasAttributeFilter)attributeFilter).setAttributeName("style");
        ((HasAttributeFilter)attributeFilter).setAttributeValue("overflow-x:auto;");
        NodeFilter[] filters = {divTag, attributeFilter};
        NodeFilter andFilter = new AndFilter();
        ((AndFilter)andFilter).setPredicates(filters);
        NodeFilter[] beanFilters = { andFilter };
        FilterBean filterBean = new FilterBean();
        filterBean.setFilters(beanFilters);
        filterBean.setURL(baseUrl);

        return filterBean.getNodes();

    }

}
