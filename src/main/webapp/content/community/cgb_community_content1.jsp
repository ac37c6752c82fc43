<%@ include file="/content/menu.jspf"%>
<h2>공지사항</h2>
<p>CGB 극장의 새 소식을 알려 드립니다.</p>
<a href="community.do">커뮤니티</a>
</body></html>
